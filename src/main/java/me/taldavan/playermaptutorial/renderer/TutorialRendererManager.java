/*
 * Keeps the tutorial's page list and gives a tutorial renderer to each player who has not
 * completed it. The single instance is built when the class loads: it registers itself as a
 * listener, numbers each Page from 1 in declaration order, and schedules a pass over players
 * already online. Later arrivals go through the join handler. The constructor needs the plugin
 * instance, so the class must not load before the plugin's onLoad.
 */
package me.taldavan.playermaptutorial.renderer;

import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.PlayerManager;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermaptutorial.PlayerMapTutorial;
import me.taldavan.playermaptutorial.renderer.TutorialRenderer.Page;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TutorialRendererManager extends Menu<Page> implements Listener{

	private static TutorialRendererManager manager = new TutorialRendererManager("");
	
	public static TutorialRendererManager getInstance(){
		return manager;
	}
	
	public TutorialRendererManager(String name) {
		super(name);
		Bukkit.getPluginManager().registerEvents(this, PlayerMapTutorial.getInstance());
		int i = 1;
		try{
			for(Page p : Page.values()){
				add(i, p);
				i++;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		// Runs on the main server thread two ticks later and covers players who were online before
		// the listener existed.
		Bukkit.getScheduler().scheduleSyncDelayedTask(PlayerMapTutorial.getInstance(), new Runnable(){
			public void run(){
				registerOnlinePlayers();
			}
		}, 2);
	}
	
	private void registerOnlinePlayers(){
		for(Player p : Bukkit.getOnlinePlayers()){
			add(p);
		}
	}
	
	/**
	 * A missing or false flag gets the tutorial renderer; only a stored true leaves the player's
	 * renderer unchanged.
	 */
	private void add(Player p){
		Players pl = PlayerManager.getInstance().getPlayer(p);
		if(pl.getConfig().GetConfig().isSet("Tutorial.Completed")){
			if(!pl.getConfig().GetConfig().getBoolean("Tutorial.Completed")){
				pl.setRenderer(getNewRenderMap(pl, null));
			}
		} else {
			pl.setRenderer(getNewRenderMap(pl, null));
		}
	}
	
	public RenderMap getNewRenderMap(Players p, RenderMap o) {
		return new TutorialRenderer(p, o);
	}

	@EventHandler
	 public void onPlayerJoin(PlayerJoinEvent e) {
		add(e.getPlayer());
	}
	
}
