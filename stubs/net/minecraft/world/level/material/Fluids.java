// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
	public static final Fluid f_76191_ = new Fluid(new ResourceLocation("minecraft", "empty"), "Empty");
}
