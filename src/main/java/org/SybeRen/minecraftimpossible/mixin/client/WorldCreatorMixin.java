/*
 * Marks when the world-creation screen has the added impossible game mode selected and, while it
 * is, holds difficulty at HARD and commands off. Choosing a mode records the choice in
 * ImpossibleMode.PENDING_IMPOSSIBLE and pushes both settings once. The two argument hooks then
 * rewrite every later difficulty or commands change while that mode stays selected. All three
 * hooks compare against ImpossibleClientState.IMPOSSIBLE, which the enum mixin fills in, and do
 * nothing while it is null.
 */
package org.SybeRen.minecraftimpossible.mixin.client;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.world.Difficulty;

import org.SybeRen.minecraftimpossible.ImpossibleMode;
import org.SybeRen.minecraftimpossible.client.ImpossibleClientState;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldCreationUiState.class)
public abstract class WorldCreatorMixin {

    @Shadow public abstract WorldCreationUiState.SelectedGameMode getGameMode();
    @Shadow public abstract void setDifficulty(Difficulty difficulty);
    @Shadow public abstract void setAllowCommands(boolean allow);

    // Track selection & enforce forced settings
    @Inject(method = "setGameMode", at = @At("TAIL"), require = 0)
    private void minecraftimpossible$trackSelection(WorldCreationUiState.SelectedGameMode mode, CallbackInfo ci) {
        // The null check matters: without it a null mode would equal a null IMPOSSIBLE and count
        // as selected.
        boolean isImpossible = (ImpossibleClientState.IMPOSSIBLE != null) && (mode == ImpossibleClientState.IMPOSSIBLE);
        // This is overwritten on every mode change, so switching from impossible to survival sets
        // it back to false.
        ImpossibleMode.PENDING_IMPOSSIBLE.set(isImpossible);

        if (isImpossible) {
            // These calls pass through the argument hooks below, which already see the impossible
            // mode, so the values stay forced.
            this.setDifficulty(Difficulty.HARD);
            this.setAllowCommands(false);
        }
    }

    // Lock difficulty menu changes — pass immutable (HARD) forward
    @ModifyVariable(method = "setDifficulty", at = @At("HEAD"), argsOnly = true, require = 0)
    private Difficulty minecraftimpossible$lockDifficulty(Difficulty original) {
        // For example, picking PEACEFUL while impossible is selected still stores HARD.
        if (ImpossibleClientState.IMPOSSIBLE != null && this.getGameMode() == ImpossibleClientState.IMPOSSIBLE) {
            return Difficulty.HARD;
        }
        return original;
    }

    // Lock cheats menu changes — pass immutable (false) forward
    @ModifyVariable(method = "setAllowCommands", at = @At("HEAD"), argsOnly = true, require = 0)
    private boolean minecraftimpossible$lockCommands(boolean original) {
        // Turning cheats on while impossible is selected still stores false.
        if (ImpossibleClientState.IMPOSSIBLE != null && this.getGameMode() == ImpossibleClientState.IMPOSSIBLE) {
            return false;
        }
        return original;
    }
}
