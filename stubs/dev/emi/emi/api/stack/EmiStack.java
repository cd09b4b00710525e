// Stand-in for EMI's EmiStack: one item or one fluid.
package dev.emi.emi.api.stack;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

/**
 * One class holds either an item or a fluid here, whereas EMI's EmiStack is abstract with a
 * subclass per kind.
 */
public class EmiStack implements EmiIngredient {
	public static final EmiStack EMPTY = new EmiStack(ItemStack.f_41583_, null);
	private final ItemStack itemStack;
	private final Fluid fluid;

	private EmiStack(ItemStack itemStack, Fluid fluid) {
		this.itemStack = itemStack;
		this.fluid = fluid;
	}

	public static EmiStack of(ItemStack stack) {
		return new EmiStack(stack, null);
	}

	public static EmiStack of(Item item) {
		return of(new ItemStack(item));
	}

	public static EmiStack of(Fluid fluid) {
		return new EmiStack(ItemStack.f_41583_, fluid);
	}

	public ResourceLocation getId() {
		return fluid != null ? fluid.id() : itemStack.item.id();
	}

	public Component getName() {
		return Component.m_237113_(fluid != null ? fluid.name() : itemStack.item.name());
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	@Override
	public boolean isEmpty() {
		return fluid == null && itemStack.m_41619_();
	}

	@Override
	public List<EmiStack> getEmiStacks() {
		return List.of(this);
	}

	@Override
	public String toString() {
		return isEmpty() ? "nothing" : (fluid != null ? "fluid " : "item ") + getId();
	}
}
