// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
	public static class MouseButtonPressed {
		/**
		 * Holds only the button, without Forge's screen and mouse position.
		 */
		public static class Pre extends ScreenEvent {
			private final int button;

			public Pre(int button) {
				this.button = button;
			}

			public int getButton() {
				return button;
			}
		}
	}

	public static class KeyPressed {
		public static class Pre extends ScreenEvent {
			private final int keyCode;
			private final int scanCode;

			public Pre(int keyCode, int scanCode) {
				this.keyCode = keyCode;
				this.scanCode = scanCode;
			}

			public int getKeyCode() {
				return keyCode;
			}

			public int getScanCode() {
				return scanCode;
			}
		}
	}
}
