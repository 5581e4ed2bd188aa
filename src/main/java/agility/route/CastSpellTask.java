package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Casting Spell", priority = 500)
public class CastSpellTask extends Task
{
	// Numeric constants, looked up by index
	private static int[] constants;
	private static String[] strings;

	private final SquireAgilityPlugin plugin;
	private final AgilityConfig config;

	static
	{
		initConstants();
		initStrings();
	}

	@Inject
	public CastSpellTask(final SquireAgilityPlugin plugin, final AgilityConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		final Player local = Players.getLocal();
		if (isNull(local) || isSet(local.isMoving() ? 1 : 0))
		{
			return toBoolean(0x777578D2 ^ 0x777578D2);
		}

		final AgilityCourse course = this.plugin.getActiveCourse();
		if (isNull(course) || isNull(course
			.getNextObstacle()))
		{
			return toBoolean(0x9FA626BE ^ 0x9FA626BE);
		}

		if (!isNotEqual(local.getAnimation(), constants[0x90211B ^ 0x90211A]) || isEqual(local.getAnimation(), constants[0xCEB75F ^ 0xCEB75D]))
		{
			this.sleep(constants[0xE2AC77 ^ 0xE2AC74]);
		}

		if (isSet(this.config.imbue() ? 1 : 0))
		{
			return this.castImbue();
		}

		if (isSet(this.config.alch() ? 1 : 0))
		{
			return this.castAlchemy();
		}

		return toBoolean(0x821CD9D1 ^ 0x821CD9D1);
	}

	private boolean castImbue()
	{
		// Skip while the imbue varbit is still set
		if (isSet(Vars.getBit(constants[0xDEBC69 ^ 0xDEBC6D])))
		{
			return constants[0xA68A72 ^ 0xA68A72] != 0;
		}

		Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);
		return constants[0xED936F ^ 0xED936A] != 0;
	}

	private boolean castAlchemy()
	{
		if (isNull(this.plugin.getActiveCourse()))
		{
			return toBoolean(0x23512715 ^ 0x23512715);
		}

		final String alchIds = this.config.alchIds();
		Item next;
		if (isSet(alchIds.isEmpty()
			? 1
			: 0))
		{
			next = Inventory.getFirst(item -> item.isNoted());
		}
		else
		{
			final String[] split = alchIds.split(strings[0x7B71DE ^ 0x7B71DE]);
			final int[] ids = new int[split.length];
			for (int i = constants[0x512ED4 ^ 0x512ED4]; isLess(i, split.length); ++i)
			{
				try
				{
					ids[i] = Integer.parseInt(split[i].trim());
				}
				catch (NumberFormatException e)
				{
					// a piece that is no number leaves its id at 0
				}
			}
			next = Inventory.getFirst(ids);
		}
		if (isNull(next))
		{
			return toBoolean(0x41D01B97 ^ 0x41D01B97);
		}
		// High alchemy once the magic level allows it, low alchemy otherwise
		final int high = isAtLeast(Skills.getBoostedLevel(Skill.MAGIC), constants[0xCA255E ^ 0xCA2558])
			? constants[0xBE99D3 ^ 0xBE99D6]
			: constants[0xA9E75A ^ 0xA9E75A];
		final SpellBook.Standard spell = isSet(high)
			? SpellBook.Standard.HIGH_LEVEL_ALCHEMY
			: SpellBook.Standard.LOW_LEVEL_ALCHEMY;
		if (!isSet(Magic.canCast(spell) ? 1 : 0))
		{
			return toBoolean(0x3F94A394 ^ 0x3F94A394);
		}
		Magic.cast(spell, next);
		return constants[0x508C5 ^ 0x508C0] != 0;
	}

	private static boolean isSet(int n)
	{
		return n != 0;
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static boolean isLess(int n, int n2)
	{
		return n < n2;
	}

	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = 0;
		constants[1] = 713;
		constants[2] = 712;
		constants[3] = 3;
		constants[4] = 5438;
		constants[5] = 1;
		constants[6] = 55;
	}

	private static void initStrings()
	{
		(strings = new String[constants[0x8AA00E ^ 0x8AA00B]])[constants[0x8AA00E ^ 0x8AA00E]] = decode("", "");
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isNotEqual(final int n, final int n2)
	{
		return n != n2;
	}

	// Base64-decodes the text, then XORs it with the repeated key
	private static String decode(String s, final String key)
	{
		s = new String(Base64.getDecoder()
			.decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = constants[0xABF628 ^ 0xABF628];
		final char[] chars = s.toCharArray();
		for (int length = chars.length, i = constants[0x39AACB ^ 0x39AACB]; isLess(i, length); ++i)
		{
			sb.append((char)(chars[i] ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return String.valueOf(sb);
	}

	private static boolean toBoolean(final int n)
	{
		return n != 0;
	}

	private static boolean isAtLeast(final int n, final int n2)
	{
		return n >= n2;
	}
}
