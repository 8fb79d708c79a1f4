// Stand-in for the Bukkit API (see README): loads a FileConfiguration from YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration configuration = new YamlConfiguration();
		configuration.load(in);
		return configuration;
	}

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				configuration.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return configuration;
	}
}
