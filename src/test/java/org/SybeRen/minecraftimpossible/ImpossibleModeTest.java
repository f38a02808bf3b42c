/*
 * Checks three things about world creation: the game-mode enum ends with IMPOSSIBLE; picking it
 * forces HARD, turns commands off and raises the pending flag, and those values hold against later
 * setter calls; and choosing another mode afterwards undoes all three. JUnit builds a fresh state
 * for each test, but the static flag carries over between tests.
 */
package org.SybeRen.minecraftimpossible;

import static org.junit.Assert.*;

import java.util.Arrays;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.SelectedGameMode;
import net.minecraft.world.Difficulty;

import org.junit.Test;

public class ImpossibleModeTest {
    private final WorldCreationUiState state = new WorldCreationUiState();

    /**
     * Joins difficulty, commands and the flag into one string, for example "HARD false true", so
     * each test can compare the result in one assert.
     */
    private String settings() {
        return state.difficulty + " " + state.allowCommands + " " + ImpossibleMode.PENDING_IMPOSSIBLE;
    }

    /**
     * Applies the modes in order, then tries EASY with commands on, so the returned string shows
     * whether those setters took effect.
     */
    private String play(String... modes) {
        // IMPOSSIBLE is not declared in the enum source, so it is looked up by name, and valueOf
        // throws if the constant is absent.
        for (String mode : modes) state.setGameMode(SelectedGameMode.valueOf(mode));
        state.setDifficulty(Difficulty.EASY);
        state.setAllowCommands(true);
        return settings();
    }

    @Test
    public void offersImpossibleLast() {
        assertEquals("[SURVIVAL, HARDCORE, CREATIVE, IMPOSSIBLE]", Arrays.toString(SelectedGameMode.values()));
    }

    @Test
    public void impossibleForcesAndLocksHardWithoutCommands() {
        state.setAllowCommands(true);
        state.setGameMode(SelectedGameMode.valueOf("IMPOSSIBLE"));
        assertEquals("HARD false true", settings());
        assertEquals("HARD false true", play());
    }

    @Test
    public void anotherModeClearsThePickAndUnlocks() {
        assertEquals("EASY true false", play("IMPOSSIBLE", "CREATIVE"));
    }
}
