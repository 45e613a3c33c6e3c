/*
 * Reads the mod id from mods.toml, builds the @Mod class with its own mod bus, registers the
 * client mod-bus subscribers, then posts the registry and Epic Fight events in a fixed order, and
 * offers helpers that fire a player's event listener directly.
 */
package host;

import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import reascer.epicsanji.particle.OPXEFParticles;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.DealDamageEvent;
import yesman.epicfight.world.entity.eventlistener.ModifyDamageEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;

/**
 * Stand-in for the game: loads the mod as Forge does on a client (mods.toml, the @Mod class
 * with its bus, the mod-bus subscribers, the registry events, then Epic Fight's events), and
 * does the few host steps the mod needs: levels, a player on both sides, hits, item use, ticks.
 */
public final class ForgeHost {
    private static ForgeHost loaded;
    public final String modId;
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final SkillBuildEvent skills = new SkillBuildEvent();
    public final WeaponCapabilityPresetRegistryEvent presets = new WeaponCapabilityPresetRegistryEvent();
    public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new LinkedHashMap<>();
    public Object mod;

    public static void main(String[] args) throws Exception {
        load().print(System.out);
    }

    /** Loads the mod once in this game. */
    public static synchronized ForgeHost load() throws Exception {
        if (loaded == null) {
            loaded = new ForgeHost();
        }
        return loaded;
    }

    private ForgeHost() throws Exception {
        URL manifest = ForgeHost.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modIdLine = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(manifest.openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Only the first modId line found is used, whereas Forge loads every mod entry listed in
        // mods.toml.
        if (!modIdLine.find()) {
            throw new IllegalStateException("mods.toml names no mod");
        }
        this.modId = modIdLine.group(1);
        EventBus modBus = new EventBus();
        List<Class<?>> classes = modClasses(manifest.toURI());
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(this.modId)) {
                this.mod = type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only classes that subscribe to the MOD bus and list the client dist are registered
            // here, so FORGE-bus subscribers are skipped, whereas Forge registers those on its
            // main event bus.
            if (subscriber != null && subscriber.modid().equals(this.modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
                this.subscribers.add(type);
            }
        }
        for (RegistryObject<SimpleParticleType> particle : List.of(OPXEFParticles.CONQUEROR_HAKI, OPXEFParticles.CONQUEROR_HAKI_FLOOR, OPXEFParticles.ARMEMENT_HAKI_HIT)) {
            ForgeRegistries.PARTICLE_TYPES.register(particle.getId(), particle.get());
        }
        // RegisterEvent is posted for just these two registries, whereas Forge posts one for every
        // registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.PARTICLE_TYPES, SkillDataKey.REGISTRY)) {
            modBus.post(new RegisterEvent(registry));
        }
        AnimationManager.build(modBus.post(new AnimationManager.AnimationRegistryEvent()));
        modBus.post(this.skills);
        modBus.post(this.presets);
        modBus.post(new RegisterParticleProvidersEvent(this.particleProviders));
    }

    /** Every class of the mod file that holds mods.toml, read without initialising it. */
    private static List<Class<?>> modClasses(URI manifest) throws Exception {
        Path root = "jar".equals(manifest.getScheme()) ? FileSystems.newFileSystem(manifest, Map.of()).getPath("/") : Path.of(manifest).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ForgeHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    public void print(PrintStream out) {
        out.println("Loaded " + this.modId + " (" + this.mod.getClass().getName() + "), mod bus subscribers: " + this.subscribers.stream().map(Class::getSimpleName).toList());
        SkillDataKey.REGISTRY.getEntries().keySet().forEach(id -> out.println("skill data key " + id));
        AnimationManager.getAnimations().forEach((id, accessor) -> out.println("animation " + id + " #" + accessor.id() + " " + accessor.get().getClass().getSimpleName()));
        this.skills.getSkills().forEach((id, skill) -> out.println("skill " + id + " " + skill.getClass().getSimpleName()));
        this.presets.getTypeEntry().keySet().forEach(id -> out.println("weapon preset " + id));
        this.particleProviders.forEach((type, provider) -> out.println("particle provider " + ForgeRegistries.PARTICLE_TYPES.getKey(type) + " " + provider.getClass().getName()));
    }

    public Skill skill(String name) {
        return this.skills.getSkills().get(new ResourceLocation("epicsanji", name));
    }

    /** One player on a server level and the same player on a client level, with paired containers. */
    public record Session(ServerLevel serverLevel, ClientLevel clientLevel, ServerPlayerPatch server, PlayerPatch<Player> client) {
        public void equip(SkillSlots slot, Skill skill) {
            this.server.getSkill(slot).setSkill(skill);
            this.client.getSkill(slot).setSkill(skill);
        }

        /** One game tick: the client's, then the server's. */
        public void tick() {
            // Both sides tick on the calling thread, one after the other, whereas the game runs
            // its client and server on separate threads.
            this.client.tick();
            this.server.tick();
        }
    }

    public static Session join() {
        ServerPlayerPatch server = new ServerPlayerPatch(new ServerPlayer(new ServerLevel()));
        PlayerPatch<Player> client = new PlayerPatch<>(new Player(new ClientLevel()));
        server.pair(client);
        return new Session((ServerLevel) server.getOriginal().m_9236_(), (ClientLevel) client.getOriginal().m_9236_(), server, client);
    }

    /** A hit by the player: its damage modifiers, then the hurt and damage events; the hurt amount dealt. */
    public static float attack(PlayerPatch<?> attacker, LivingEntity target, float damage) {
        float modified = attacker.getEventListener().triggerEvents(EventType.MODIFY_DAMAGE_EVENT, new ModifyDamageEvent(attacker, damage)).getDamage();
        LivingHurtEvent hurt = new LivingHurtEvent(target, modified);
        attacker.getEventListener().triggerEvents(EventType.DEAL_DAMAGE_EVENT_HURT, new DealDamageEvent(attacker, target, hurt));
        attacker.getEventListener().triggerEvents(EventType.DEAL_DAMAGE_EVENT_DAMAGE, new DealDamageEvent(attacker, target, hurt));
        return hurt.getAmount();
    }

    /** A hit on the player; the hurt amount taken. */
    public static float hurt(PlayerPatch<?> victim, float damage) {
        victim.getEventListener().triggerEvents(EventType.TAKE_DAMAGE_EVENT_ATTACK, new PlayerEvent<>(victim));
        return victim.getEventListener().triggerEvents(EventType.TAKE_DAMAGE_EVENT_HURT, new ModifyDamageEvent(victim, damage)).getDamage();
    }

    public static void useItem(ServerPlayerPatch player) {
        player.getEventListener().triggerEvents(EventType.SERVER_ITEM_USE_EVENT, new PlayerEvent<>(player));
    }

    /** The client particle that the registered provider makes for a particle the server sent. */
    @SuppressWarnings("unchecked")
    public Particle makeParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        return ((ParticleProvider<SimpleParticleType>) this.particleProviders.get(type)).m_6966_(type, level, x, y, z, xd, yd, zd);
    }
}
