/* Stand-in for the Bukkit server API: the chat colours the plug-in uses. */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_GRAY('8'), YELLOW('e'), GRAY('7'), RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}

	/** Turns altColorChar into the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
