// Stand-in for Minecraft's client: player, screen, queued tasks, commands sent to the server.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Object f_91074_ = new Object();
	public Screen f_91080_;
	public final List<Runnable> tasks = new ArrayList<>();
	public final List<String> commandsSent = new ArrayList<>();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
	}

	public void m_6937_(Runnable task) {
		tasks.add(task);
	}
}
