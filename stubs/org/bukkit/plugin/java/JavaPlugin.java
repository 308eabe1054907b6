// Stand-in for Bukkit's plugin loader: loads the plugin that plugin.yml on the classpath declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	final Map<Object, Command> commands = new HashMap<>();
	FileConfiguration config;
	
	public static JavaPlugin load() throws Exception
	{
		Map<?, ?> description = read("plugin.yml");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet())
		{
			plugin.commands.put(name, new Command());
		}
		// Reads config.yml from the classpath, not from the plugin's data folder as Bukkit does.
		plugin.config = new FileConfiguration(read("config.yml"));
		plugin.onEnable();
		return plugin;
	}
	
	static Map<?, ?> read(String resource)
	{
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream(resource));
	}
	
	public abstract void onEnable();
	
	public Command getCommand(String name)
	{
		return commands.get(name);
	}
	
	public FileConfiguration getConfig()
	{
		return config;
	}
}
