/* Stand-in for the Bukkit server API: a configuration read from a YAML file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> root){
		super(root);
	}

	/** Reads file; a missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file){
		Map<String, Object> root = null;
		if(file.exists()){
			try {
				root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
	}
}
