/*
 * Holds one static game-mode slot, which stays null until some code assigns it.
 */
package org.SybeRen.minecraftimpossible.client;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

public final class ImpossibleClientState {
    public static WorldCreationUiState.SelectedGameMode IMPOSSIBLE;
}
