// Stand-in for the Bukkit API (see README): marks a listener method that the PluginManager calls.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	boolean ignoreCancelled() default false;

	EventPriority priority() default EventPriority.MONITOR;
}
