/*
 * A client particle that draws a textured mesh spinning about its Y axis, tied to a casting
 * entity. The Provider builds it from the spawn arguments: xd becomes the Z rotation, zd the
 * pitch, and the bits of yd name the caster. Each m_5989_ call advances yaw, grows scale and
 * recomputes f_107230_, then calls m_107274_ once the caster's stun shield is zero or below.
 * setupPoseStack turns the stored angles and scale into the render transform, and m_6355_ rewrites
 * the low packed bits.
 */
package lanvenor.epicsanji.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;

import lanvenor.epicsanji.client.model.ESClientModels;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.QuaternionUtils;
import yesman.epicfight.client.particle.EpicFightParticleRenderTypes;
import yesman.epicfight.client.particle.TexturedCustomModelParticle;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@OnlyIn(Dist.CLIENT)
public class ConquerorHakiFloorParticle extends TexturedCustomModelParticle {
    /**
     * The Epic Fight patch of the entity whose id arrives in yd; it stays null when the lookup
     * finds nothing, which turns off the stun-shield check in m_5989_.
     */
    private LivingEntityPatch<?> caster;
    public ConquerorHakiFloorParticle(ClientLevel level, double xPos, double yPos, double zPos, double xd, double yd, double zd, AssetAccessor particleMesh, ResourceLocation texture) {
        super(level, xPos, yPos, zPos, xd, yd, zd, particleMesh, texture);
        this.f_107225_ = 8;
        this.f_107219_ = false;
        // The spawn speeds xd and zd are reused as angles in degrees, for the Z and X rotations in
        // setupPoseStack.
        this.f_107231_ = (float)xd;
        this.pitch = (float)zd;

        // The caster's entity id is carried in the bits of the y speed
        Entity entity = level.m_6815_((int) Double.doubleToLongBits(yd));

        // The (int) cast keeps only the low 32 bits of the double's bit pattern, so the spawner
        // must place the id there.
        if (entity != null) {
            // orElse(null) leaves caster null when the entity lacks the capability.
            this.caster = (LivingEntityPatch<?>) entity.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return EpicFightParticleRenderTypes.PARTICLE_MODEL_NO_NORMAL;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // 36 degrees per call, so ten calls make one full turn.
        this.yaw += 36.0F;

        // Growth shrinks as f_107224_ rises: 120 at 0, 80 at 10, nothing from 30 on, so this line
        // never lowers scale.
        scale += Math.max(30 - this.f_107224_, 0) * 4.0F;
        // With f_107225_ at 8, f_107224_ of 0 gives 2.0, 4 gives 1.0 and 8 gives 0.
        this.f_107230_ = (float)(this.f_107225_ - this.f_107224_) / this.f_107225_ * 2f;

        // A null caster never triggers m_107274_ here.
        if (this.caster != null && this.caster.getStunShield() <= 0.0F) {
            this.m_107274_();
        }
    }

    protected void setupPoseStack(PoseStack poseStack, Camera activeRenderInfo, float partialTicks) {
        float yaw = Mth.m_14179_(partialTicks, this.yawO, this.yaw);
        Vec3 vec3 = activeRenderInfo.m_90583_();
        float xPos = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - vec3.m_7096_());
        float yPos = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - vec3.m_7098_());
        float zPos = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - vec3.m_7094_());
        float scale = (float) Mth.m_14139_(partialTicks, this.scaleO, this.scale);

        // The transform translates, rotates by pitch about X, by f_107231_ about Z and by yaw
        // about Y, and scales last, so the mesh is scaled and spun in its own frame before the
        // tilts apply; reordering changes the axes of the spin.
        poseStack.m_252880_(xPos, yPos, zPos);
        poseStack.m_252781_(QuaternionUtils.XP.rotationDegrees(this.pitch));
        poseStack.m_252781_(QuaternionUtils.ZP.rotationDegrees(this.f_107231_));
        poseStack.m_252781_(QuaternionUtils.YP.rotationDegrees(yaw));
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Keeps bits 16 to 23 of the parent's value and forces the low part to 240, dropping all
        // other bits; for example, 0x00A00050 gives k = 0xA0 and returns 0x00A000F0.
        int i = super.m_6355_(partialTicks);
        int k = i >> 16 & 255;
        return 240 | k << 16;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // Spawn arguments pass through unchanged, so callers must put the angles in xd and zd
            // and the caster id in yd's bit pattern.
            return new ConquerorHakiFloorParticle(level, x, y, z, xd, yd, zd,
                    ESClientModels.CONQUEROR_HAKI_FOOR,
                    new ResourceLocation("epicsanji", "textures/models/particle/conqueror_haki.png"));
        }
    }
}
