// Stand-in for Minecraft's client and mod loader.
package net.minecraft.client.main;

import java.io.*;
import java.lang.instrument.*;
import java.util.*;

import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.world.Difficulty;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Main extends MixinServiceAbstract
    implements ClassFileTransformer, IClassBytecodeProvider, IGlobalPropertyService {
  private static IMixinTransformer transformer;
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();

  record Key(String name) implements IPropertyKey {}

  public static void premain(String config, Instrumentation instrumentation) {
    MixinBootstrap.init();
    Mixins.addConfiguration(config);
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    instrumentation.addTransformer(new Main());
  }

  /**
   * Minecraft's client main launches the game, but this one prints the game-mode list and then
   * applies key/value argument pairs to a fresh state, printing after each pair. It skips a
   * trailing unpaired argument and ignores unknown keys.
   */
  public static void main(String[] args) {
    System.out.println(Arrays.toString(WorldCreationUiState.SelectedGameMode.values()));
    WorldCreationUiState state = new WorldCreationUiState();
    for (int i = 0; i + 1 < args.length; i += 2) {
      String value = args[i + 1].toUpperCase();
      switch (args[i]) {
        case "mode" -> state.setGameMode(WorldCreationUiState.SelectedGameMode.valueOf(value));
        case "difficulty" -> state.setDifficulty(Difficulty.valueOf(value));
        case "commands" -> state.setAllowCommands(Boolean.parseBoolean(value));
      }
      System.out.println(state.getGameMode() + " " + state.difficulty + " commands=" + state.allowCommands);
    }
  }

  public byte[] transform(ClassLoader loader, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) {
    if (!name.startsWith("net/minecraft/")) return null;
    name = name.replace('/', '.');
    return transformer.transformClassBytes(name, name, bytes);
  }

  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }

  /**
   * The run flag is ignored here, so nodes are always read untransformed from the system class
   * path, unlike providers that apply transformers when the flag is true.
   */
  public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(name).accept(node, flags);
    return node;
  }

  public String getName() { return "Main"; }
  public boolean isValid() { return true; }
  public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
}
