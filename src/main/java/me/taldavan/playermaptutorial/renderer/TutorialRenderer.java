/*
 * Renders one player's step-by-step tutorial on a map and moves it forward when that player gives
 * the input the tutorial asks for. An index into the manager's page list picks the current Page.
 * customRender draws that page's text. Each input callback inherited from RenderMap checks whether
 * the current page asks for that input, then steps the index and calls update to redraw. Inputs
 * that don't match the current page are ignored, so the steps must be done in Page order. The
 * final block-move step writes a completion flag to the player's config, and the manager reads
 * that flag to decide who gets this renderer.
 */
package me.taldavan.playermaptutorial.renderer;

import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

public class TutorialRenderer extends RenderMap{
	/**
	 * Key of the page shown to this player, held per renderer instance. It starts at the manager's
	 * first key and grows by one per matched input, since the manager stores pages under
	 * consecutive keys in Page order.
	 */
	private int current = TutorialRendererManager.getInstance().getFirst();
	
	
	/**
	 * Both arguments pass straight to RenderMap; the manager always passes null for the second.
	 */
	public TutorialRenderer(Players p, RenderMap o) {
		super(p, o);
	}

	/**
	 * Called by the base class to draw. Clearing first keeps the previous page's text from showing
	 * under the new one. Each case writes centered lines with y stepping 10 per line and an extra
	 * 10 between paragraphs, so most pages use y 0, 10, then 30, 40.
	 */
	@Override
	protected void customRender(MapView view, MapCanvas canvas, Player player) {
		clear(canvas);
		// A Page with no case here leaves the map blank after the clear, so any new constant needs
		// its own case.
		switch (TutorialRendererManager.getInstance().getReference(current)) {
			case LEFT_CLICK:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Welcome to the PlayerMap", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "Tutorial.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "There are many ways to", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "control the map.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 60, MinecraftFont.Font, "To start off please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 70, MinecraftFont.Font, "Left Click", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case RIGHT_CLICK:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Nicely done you have", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "completed the first step.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Right Click.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case MOVE_FORWARD:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Excellent work! Now lets", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "move onto movement.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Move Forward.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case MOVE_BACKWARD:
				drawText(canvas, 0, 0, MinecraftFont.Font, "This map is truely great", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "you can create....", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Move Backward.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case MOVE_LEFT:
				drawText(canvas, 0, 0, MinecraftFont.Font, "A great manor of things.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "You're doing great!", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Move Left.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case MOVE_RIGHT:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Lets move onto looking", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "around.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Move Right.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case LOOK_UP:
				drawText(canvas, 0, 0, MinecraftFont.Font, "After looking away a bit", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "it will reset your...", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Look Up.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case LOOK_DOWN:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Pitch/Yaw", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Look Down.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case LOOK_LEFT:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Not far to go now.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Look Left.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case LOOK_RIGHT:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Getting closer...", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Look Right.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case SNEAK:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Do them crouches!", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 20, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "Sneak.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case JUMP:
				drawText(canvas, 0, 0, MinecraftFont.Font, "Its good to get some", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "excercise", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Jump.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case DROP:
				drawText(canvas, 0, 0, MinecraftFont.Font, "I think you dropped", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "something.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To proceed please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Drop the map.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
			case BLOCK_MOVE:
				// Sets the inherited move field, and only while the last page is drawn; no earlier
				// page sets it.
				move = true;
				drawText(canvas, 0, 0, MinecraftFont.Font, "One last thing and you", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 10, MinecraftFont.Font, "are done.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 30, MinecraftFont.Font, "To finish please", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				drawText(canvas, 0, 40, MinecraftFont.Font, "Move to another block.", CustomMapPallete.Black.BLACK, TextAlign.TOP_CENTER);
				break;
		}
	}
	
	/**
	 * Each input handler follows this pattern: if the current page is the one for this input, step
	 * to the next key and redraw; otherwise do nothing. Example: on the LOOK_UP page, looking up
	 * moves to LOOK_DOWN, while looking down there changes nothing.
	 */
	@Override
	public void onLookUp(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.LOOK_UP){
			// Stepping before update means the redraw shows the new page.
			current ++;
			update();
		}
	}
	@Override
	public void onLookDown(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.LOOK_DOWN){
			current ++;
			update();
		}
	}
	
	@Override
	public void onLookRight(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.LOOK_RIGHT){
			current ++;
			update();
		}
	}
	
	@Override
	public void onLookLeft(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.LOOK_LEFT){
			current ++;
			update();
		}
	}
	
	@Override
	public void onMoveForward(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.MOVE_FORWARD){
			current ++;
			update();
		}
	}
	
	@Override
	public void onMoveBackward(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.MOVE_BACKWARD){
			current ++;
			update();
		}
	}
	
	@Override
	public void onMoveLeft(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.MOVE_LEFT){
			current ++;
			update();
		}
	}
	
	@Override
	public void onMoveRight(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.MOVE_RIGHT){
			current ++;
			update();
		}
	}
	
	/**
	 * First step of the tutorial: on LEFT_CLICK a left click moves to RIGHT_CLICK, and a right
	 * click is ignored until this page is passed.
	 */
	@Override
	public void onLeftClick(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.LEFT_CLICK){
			current ++;
			update();
		}
	}
	@Override
	public void onRightClick(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.RIGHT_CLICK){
			current ++;
			update();
		}
	}
	
	@Override
	public void onSneak(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.SNEAK){
			current ++;
			update();
		}
	}
	
	@Override
	public void onJump(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.JUMP){
			current ++;
			update();
		}
	}
	@Override
	public void close() {}
	/**
	 * Unlike the other handlers this one checks no page. It writes Tutorial.Completed as true and
	 * saves the config so the flag persists, then hands the player back to the main menu; after
	 * that the manager's join check no longer assigns a tutorial.
	 */
	@Override
	public void onBlockMove() {
		Players pl = getPlayers();
		pl.getConfig().GetConfig().set("Tutorial.Completed", true);
		pl.getConfig().SaveConfig();
		pl.returnToMainMenu();
	}
	@Override
	public void onChunkMove() {}
	/**
	 * DROP is the last page left by a counter step; after it current points at BLOCK_MOVE, and no
	 * handler steps past that.
	 */
	@Override
	public void onDrop(){
		if(TutorialRendererManager.getInstance().getReference(current) == Page.DROP){
			current ++;
			update();
		}
	}
	
	/**
	 * Declaration order is the tutorial order, because the manager registers values() under keys
	 * 1, 2, 3 and so on in turn. Reordering constants reorders the steps; handlers and switch
	 * cases refer to them by name.
	 */
	enum Page{
		LEFT_CLICK, RIGHT_CLICK, MOVE_FORWARD, MOVE_BACKWARD, MOVE_LEFT, MOVE_RIGHT, LOOK_UP, LOOK_DOWN, LOOK_LEFT, LOOK_RIGHT, SNEAK, JUMP, DROP, BLOCK_MOVE
	}
}
