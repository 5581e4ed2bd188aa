package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Using seers teleport", priority = 100, blocking = true)
public class SeersTeleportTask extends Task
{
	// Numeric constants, looked up by index
	private static int[] constants;
	private static String[] strings;

	private final AgilityConfig config;

	static
	{
		initConstants();
		initStrings();
	}

	@Inject
	public SeersTeleportTask(final AgilityConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (isDifferent(this.config.course(), AgilityCourse.SEERS_VILLAGE))
		{
			return this.toBoolean(0x7D4900BF ^ 0x7D4900BF);
		}
		if (isZero(this.config.seersTeleport() ? 1 : 0))
		{
			return this.toBoolean(0xB70003B9 ^ 0xB70003B9);
		}
		final Player local = Players.getLocal();
		if (isNull(local) || isNotZero(local.isAnimating() ? 1 : 0))
		{
			return this.toBoolean(0x11C6D1EC ^ 0x11C6D1EC);
		}
		if (isSet(local.getPlane()))
		{
			return this.toBoolean(0xA349538A ^ 0xA349538A);
		}
		// Only teleport when standing near the given point
		if (isGreater(local.getWorldLocation()
			.distanceTo2D(new WorldPoint(constants[1], constants[2], constants[0x40950319 ^ 0x40950319])), constants[0xB5BBB37E ^ 0xB5BBB37D]))
		{
			return this.toBoolean(0xAB08BE4B ^ 0xAB08BE4B);
		}
		final Widget teleport = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());
		if (isNull(teleport))
		{
			return this.toBoolean(0x68042FBF ^ 0x68042FBF);
		}
		teleport.interact(strings[constants[0x1A ^ 0x1A]]);
		return constants[0xCDC323 ^ 0xCDC327] != 0;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = 0;
		constants[1] = 2705;
		constants[2] = 3462;
		constants[3] = 5;
		constants[4] = 1;
		constants[5] = 8;
		constants[6] = 2;
	}

	private boolean toBoolean(final int n)
	{
		return n != 0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean isSet(final int n)
	{
		return n != 0;
	}

	private static boolean isDifferent(final Object o, final Object o2)
	{
		return o != o2;
	}

	private static void initStrings()
	{
		(strings = new String[constants[0x340CED ^ 0x340CE9]])[constants[0x340CED ^ 0x340CED]] = decrypt("", "");
	}

	// Decrypts Base64 text with DES, keyed by a digest of the given key
	private static String decrypt(String s, final String s2)
	{
		try
		{
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(s2.getBytes(StandardCharsets.UTF_8)), constants[0x6CBB34 ^ 0x6CBB31]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[0x7B92E5 ^ 0x7B92E3], key);
			return new String(instance.doFinal(Base64.getDecoder()
				.decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isNotZero(final int n)
	{
		return n != 0;
	}

	private static boolean isGreater(final int n, final int n2)
	{
		return n > n2;
	}
}
