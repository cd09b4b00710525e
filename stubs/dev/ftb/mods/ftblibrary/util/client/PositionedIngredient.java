// Stand-in for FTB Library's PositionedIngredient.
package dev.ftb.mods.ftblibrary.util.client;

public record PositionedIngredient(Object ingredient) { }
