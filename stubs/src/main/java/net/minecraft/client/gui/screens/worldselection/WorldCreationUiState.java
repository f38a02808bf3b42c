// Stand-in for Minecraft's Create New World screen state.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;

public class WorldCreationUiState {
  private SelectedGameMode gameMode = SelectedGameMode.SURVIVAL;
  public Difficulty difficulty = Difficulty.NORMAL;
  public boolean allowCommands;

  public SelectedGameMode getGameMode() { return gameMode; }
  public void setGameMode(SelectedGameMode gameMode) { this.gameMode = gameMode; }
  public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
  public void setAllowCommands(boolean allowCommands) { this.allowCommands = allowCommands; }

  public enum SelectedGameMode {
    SURVIVAL("survival", GameType.SURVIVAL), HARDCORE("hardcore", GameType.SURVIVAL), CREATIVE("creative", GameType.CREATIVE);

    /**
     * This stub drops both arguments, whereas Minecraft's enum stores the id and the game type.
     */
    SelectedGameMode(String id, GameType gameType) {}
  }
}
