/*
 * Plugin entry point: onLoad saves the instance for static lookup, and onEnable touches the
 * manager singleton, whose static setup needs that instance.
 */
package me.taldavan.playermaptutorial;

import me.taldavan.playermaptutorial.renderer.TutorialRendererManager;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerMapTutorial extends JavaPlugin{
	
	private static PlayerMapTutorial main;
	
	@Override
	public void onLoad(){
		main = this;
	}
	
	public static PlayerMapTutorial getInstance(){
		return main;
	}
	
	@Override
	public void onEnable(){
		TutorialRendererManager.getInstance();
	}
	
}
