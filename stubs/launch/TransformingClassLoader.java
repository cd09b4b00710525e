// Host stand-in for the game's class loader (the JVM's system class loader): defines each game and mod class as
// Mixin's transformer gives it; Mixin, ASM, JUnit and the JDK stay with the parent.
package launch;

import java.io.IOException;
import java.util.List;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
	private static final List<String> GAME = List.of("net.minecraft", "dev.emi.", "dev.ftb.", "com.zalvetro.");
	private IMixinTransformer transformer;

	public TransformingClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (GAME.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			try {
				if (transformer == null) transformer = MixinHost.start();
				byte[] bytes = transformer.transformClassBytes(name, name, MixinHost.classBytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException | ReflectiveOperationException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
