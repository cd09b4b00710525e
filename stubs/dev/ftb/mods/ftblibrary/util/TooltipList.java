// Stand-in for FTB Library's TooltipList.
package dev.ftb.mods.ftblibrary.util;

import java.util.ArrayList;
import net.minecraft.network.chat.Component;

public class TooltipList extends ArrayList<Component> { }
