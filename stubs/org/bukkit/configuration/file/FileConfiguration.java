// Stand-in for Bukkit's FileConfiguration: a YAML file's values, read on dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
	final Map<?, ?> values;
	
	public FileConfiguration(Map<?, ?> values)
	{
		this.values = values;
	}
	
	Object get(String path)
	{
		Object value = values;
		for(String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public String getString(String path, String def)
	{
		Object value = get(path);
		return value == null ? def : value.toString();
	}
	
	public double getDouble(String path)
	{
		Object value = get(path);
		// Missing paths give 0 here; Bukkit first tries the configuration's defaults.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
