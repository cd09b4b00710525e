// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class BuiltInRegistries {
	/**
	 * Empty until register, unlike the game's filled registry.
	 */
	public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>(Items.f_41852_);
	public static final DefaultedRegistry<Fluid> f_257020_ = new DefaultedRegistry<>(Fluids.f_76191_);
}
