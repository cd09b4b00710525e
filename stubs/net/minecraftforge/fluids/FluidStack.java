// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {
	private final Fluid fluid;

	public FluidStack(Fluid fluid) {
		this.fluid = fluid;
	}

	/**
	 * Keeps no amount, so a zero amount never makes it empty.
	 */
	public boolean isEmpty() {
		return fluid == Fluids.f_76191_;
	}

	public Fluid getFluid() {
		return fluid;
	}
}
