// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Holds the settings that were set, by group and key. */
public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
	}

	/** A config whose items answer what was set under their group and key, else their default. */
	public <T extends Config> T getConfig(Class<T> type)
	{
		final String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			final ConfigItem item = method.getAnnotation(ConfigItem.class);
			final Object value = item == null ? null : values.get(group + "." + item.keyName());
			// Gives back the stored object unconverted, where RuneLite stores strings and parses
			// them to the return type.
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		}));
	}
}
