// Stand-in for FTB Library's ModalPanel.
package dev.ftb.mods.ftblibrary.ui;

public class ModalPanel extends Panel { }
