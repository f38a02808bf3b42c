/*
 * Adds an IMPOSSIBLE constant to SelectedGameMode once the enum's static setup has run. It copies
 * the backing $VALUES array and builds the new constant through an invoker for the enum's private
 * constructor. It then writes a longer array back and publishes the constant in
 * ImpossibleClientState.IMPOSSIBLE, where the world-creation mixin checks for it.
 */
package org.SybeRen.minecraftimpossible.mixin.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.world.level.GameType;

import org.SybeRen.minecraftimpossible.client.ImpossibleClientState;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldCreationUiState.SelectedGameMode.class)
public abstract class WorldCreatorModeMixin {

    // Mutate the enum's values array by adding a new constant
    @Mutable @Shadow
    @Final
    private static WorldCreationUiState.SelectedGameMode[] $VALUES;

    /**
     * Mixin swaps in the real constructor call, so the AssertionError is reached only if that does
     * not happen.
     */
    @Invoker("<init>")
    private static WorldCreationUiState.SelectedGameMode minecraftimpossible$newMode(
            String internalName, int ordinal, String id, GameType gameType) {
        throw new AssertionError();
    }

    /**
     * With require = 0 a failed injection is skipped quietly, leaving IMPOSSIBLE null and the
     * other hooks inactive.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"), require = 0)
    private static void minecraftimpossible$addImpossible(CallbackInfo ci) {
        List<WorldCreationUiState.SelectedGameMode> values = new ArrayList<>(Arrays.asList($VALUES));
        // The ordinal equals the current count, so with three existing constants the new one gets
        // ordinal 3, its index in the array.
        int ordinal = values.size();

        WorldCreationUiState.SelectedGameMode impossible =
                minecraftimpossible$newMode("IMPOSSIBLE", ordinal, "impossible", GameType.SURVIVAL);

        values.add(impossible);
        // values() copies $VALUES, so it now returns the new mode too.
        $VALUES = values.toArray(new WorldCreationUiState.SelectedGameMode[0]);
        ImpossibleClientState.IMPOSSIBLE = impossible;
    }
}
