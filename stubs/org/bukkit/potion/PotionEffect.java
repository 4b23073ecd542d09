// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.potion;

/**
 * An effect of one type, for a number of ticks, at an amplifier.
 */
public class PotionEffect
{
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier)
	{
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }

	@Override
	public String toString() { return type + " " + duration + " " + amplifier; }
}
