// Stand-in for Forge's mixin launcher: weaves the game's classes.
package launcher;

import org.spongepowered.asm.mixin.*;

public class GameClassLoader extends ClassLoader {
    boolean booted;

    public GameClassLoader(ClassLoader parent) { super(parent); }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|com\\.example).*")) return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        try (var in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            // Mixin boots here, on the first game class, jumping straight to the DEFAULT phase;
            // Forge's launcher boots it before any game class loads.
            if (!booted) {
                booted = true;
                org.spongepowered.asm.launch.MixinBootstrap.init();
                Mixins.addConfiguration("templatemod.mixins.json");
                var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            }
            byte[] bytes = MixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
