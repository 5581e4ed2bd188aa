// The host's part, and no more: this stands in for the client that loads the plugin. It puts a small world
// in place where a lap of the Seers' course starts, loads the plugin as the client does, posts a few game
// ticks, prints what the plugin did and renders its paint into target/agility-overlay.png.
import agility.route.AgilityCourse;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class AgilityExample
{
	public static void main(String[] args) throws Exception
	{
		final Client client = new Client();
		client.setLocalPlayer(new Player(new WorldPoint(2726, 3484, 0)));
		client.setSkill(Skill.AGILITY, 60, 60, 273_742);
		client.setSkill(Skill.MAGIC, 70, 70, 737_627);
		client.setSkill(Skill.HITPOINTS, 70, 70, 737_627);
		client.getTileObjects().add(new TileObject("Wall", new WorldPoint(2729, 3489, 0), "Climb-up"));
		final TileItem mark = new TileItem(ItemID.MARK_OF_GRACE, "Mark of grace", 1, new WorldPoint(2724, 3486, 0));
		client.getTileItems().add(mark);
		client.getInventory().add(new Item(1516, "Yew logs", true));
		Static.setClient(client);

		final ConfigManager configManager = new ConfigManager();
		configManager.setConfiguration("squireagility", "course", AgilityCourse.SEERS_VILLAGE);
		configManager.setConfiguration("squireagility", "alch", true);
		final OverlayManager overlayManager = new OverlayManager();
		final Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});

		final SquireAgilityPlugin plugin = new SquireAgilityPlugin();
		injector.createChildInjector(binder ->
		{
			binder.bind(SquireAgilityPlugin.class).toInstance(plugin);
			binder.install(plugin);
		}).injectMembers(plugin);
		plugin.startUp();

		for (int tick = 1; tick <= 3; tick++)
		{
			plugin.onGameTick(new GameTick());
			client.getTileItems().remove(mark);
			client.setSkill(Skill.AGILITY, 60, 60, 273_742 + 46 * tick);
		}
		System.out.println("Actions:");
		client.getActions().forEach(action -> System.out.println("  " + action));
		System.out.println("Current task: " + plugin.getManager().getCurrentTask());

		final BufferedImage image = new BufferedImage(300, 110, BufferedImage.TYPE_INT_RGB);
		final Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(40, 36, 30));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.translate(6, 4);
		overlayManager.getOverlays().get(0).render(graphics);
		ImageIO.write(image, "png", new File("target/agility-overlay.png"));
		System.out.println("Paint: target/agility-overlay.png");
	}
}
