/*
 * Mod entry class for the mod id emiaddon; its constructor registers EmiAddonConfig.SPEC as a
 * client config through Forge's loading context.
 */
package com.zalvetro.emiaddon;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(EmiQolTweaksMain.MOD_ID)
public class EmiQolTweaksMain {
    public static final String MOD_ID = "emiaddon";

    public EmiQolTweaksMain() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, EmiAddonConfig.SPEC);
    }
}
