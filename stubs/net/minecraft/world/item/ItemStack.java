// Stand-in for Minecraft's ItemStack: one item; air is empty.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_);
	public final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean m_41619_() {
		return item == Items.f_41852_;
	}

	public ItemStack m_41777_() {
		return new ItemStack(item);
	}
}
