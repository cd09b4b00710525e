// Stand-in for EMI's EmiConfig: the binds the mod reads.
package dev.emi.emi.config;

import dev.emi.emi.input.EmiBind;

public class EmiConfig {
	public static EmiBind favorite = new EmiBind(65);
	public static EmiBind viewRecipes = new EmiBind(82);
	public static EmiBind viewUses = new EmiBind(85);
	public static EmiBind viewTree = new EmiBind(-1);
}
