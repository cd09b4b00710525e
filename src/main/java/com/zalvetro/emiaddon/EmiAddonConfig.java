/*
 * Builds an empty ForgeConfigSpec, which the mod constructor registers as the client config.
 */
package com.zalvetro.emiaddon;

import net.minecraftforge.common.ForgeConfigSpec;

public final class EmiAddonConfig {
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();

    private EmiAddonConfig() { }
}
