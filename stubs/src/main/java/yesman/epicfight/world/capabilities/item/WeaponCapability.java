package yesman.epicfight.world.capabilities.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's WeaponCapability: a weapon built from a preset's builder. */
public class WeaponCapability extends CapabilityItem {
    private final Builder builder;

    private WeaponCapability(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public WeaponCategories getWeaponCategory() {
        return this.builder.category;
    }

    public Collider getWeaponCollider() {
        return this.builder.collider;
    }

    public boolean canBePlacedOffhand() {
        return this.builder.canBePlacedOffhand;
    }

    @Override
    public Styles getStyle(LivingEntityPatch<?> entitypatch) {
        return this.builder.styleProvider.apply(entitypatch);
    }

    public List<AnimationManager.AnimationAccessor<? extends AttackAnimation>> getAutoAttackMotion(Styles style) {
        return this.builder.combos.getOrDefault(style, List.of());
    }

    public Skill getInnateSkill(Styles style, ItemStack itemstack) {
        Function<ItemStack, Skill> skill = this.builder.innateSkills.get(style);
        return skill == null ? null : skill.apply(itemstack);
    }

    @Override
    public Map<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(Styles style) {
        return this.builder.livingMotions.getOrDefault(style, Map.of());
    }

    public static class Builder extends CapabilityItem.Builder {
        private WeaponCategories category;
        private Function<LivingEntityPatch<?>, Styles> styleProvider = entitypatch -> Styles.ONE_HAND;
        private boolean canBePlacedOffhand = true;
        private Collider collider;
        private final Map<Styles, List<AnimationManager.AnimationAccessor<? extends AttackAnimation>>> combos = new EnumMap<>(Styles.class);
        private final Map<Styles, Function<ItemStack, Skill>> innateSkills = new EnumMap<>(Styles.class);
        private final Map<Styles, Map<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>>> livingMotions = new EnumMap<>(Styles.class);

        public Builder category(WeaponCategories category) {
            this.category = category;
            return this;
        }

        public Builder styleProvider(Function<LivingEntityPatch<?>, Styles> styleProvider) {
            this.styleProvider = styleProvider;
            return this;
        }

        public Builder canBePlacedOffhand(boolean canBePlacedOffhand) {
            this.canBePlacedOffhand = canBePlacedOffhand;
            return this;
        }

        public Builder collider(Collider collider) {
            this.collider = collider;
            return this;
        }

        @SafeVarargs
        public final Builder newStyleCombo(Styles style, AnimationManager.AnimationAccessor<? extends AttackAnimation>... animations) {
            this.combos.put(style, List.of(animations));
            return this;
        }

        public Builder innateSkill(Styles style, Function<ItemStack, Skill> skill) {
            this.innateSkills.put(style, skill);
            return this;
        }

        public Builder livingMotionModifier(Styles style, LivingMotions motion, AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
            this.livingMotions.computeIfAbsent(style, key -> new EnumMap<>(LivingMotions.class)).put(motion, animation);
            return this;
        }

        @Override
        public WeaponCapability build() {
            return new WeaponCapability(this);
        }
    }
}
