/*
 * Builds both haki particles through the providers ForgeHost took from the mod. It then checks
 * mesh, texture, render type and light, and how yaw, scale and f_107230_ change over m_5989_
 * calls. It also checks death once the caster's stun shield is spent, and the pose matrix. Of
 * makeParticle's last three doubles, the fourth and sixth show up as the Z and X rotations of the
 * pose, and the fifth carries a caster entity id.
 */
package lanvenor.epicsanji.client.particle;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import host.ForgeHost;
import lanvenor.epicsanji.client.model.ESClientModels;
import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import reascer.epicsanji.particle.OPXEFParticles;
import yesman.epicfight.client.particle.EpicFightParticleRenderTypes;

class ConquerorHakiParticleTest {
    private static final ResourceLocation TEXTURE = new ResourceLocation("epicsanji", "textures/models/particle/conqueror_haki.png");

    @Test
    void theRegisteredProvidersMakeSpinningGrowingFadingHaki() throws Exception {
        ForgeHost host = ForgeHost.load();
        ForgeHost.Session session = ForgeHost.join();
        // Packed light 0x00A00050 comes back from m_6355_ as 0x00A000F0: the high half is kept and
        // the low half is raised to 0xF0.
        session.clientLevel().packedLight = 0x00A00050;
        ConquerorHakiParticle haki = (ConquerorHakiParticle) host.makeParticle(OPXEFParticles.CONQUEROR_HAKI.get(), session.clientLevel(), 1.0, 2.0, 3.0, 30.0, 0.0, 45.0);
        assertSame(ESClientModels.CONQUEROR_HAKI, haki.particleMesh);
        assertEquals(TEXTURE, haki.texture);
        assertSame(EpicFightParticleRenderTypes.PARTICLE_MODEL_NO_NORMAL, haki.m_7556_());
        assertEquals(0x00A000F0, haki.m_6355_(0.0F));

        haki.m_5989_();
        // One m_5989_ call turns yaw by 36 and sets scale to 12 + 29 * 4 = 128; after five calls
        // yaw is 180 and f_107230_ is 0.
        assertEquals(36.0F, haki.yaw);
        assertEquals(12.0F + 29 * 4.0F, haki.scale);
        assertEquals(1.6F, haki.f_107230_, 1.0E-6F);
        for (int tick = 2; tick <= 5; tick++) {
            haki.m_5989_();
        }
        assertEquals(180.0F, haki.yaw);
        assertEquals(0.0F, haki.f_107230_);
        assertTrue(haki.isAlive(), "no caster, so it lives its lifetime");

        ConquerorHakiFloorParticle floor = (ConquerorHakiFloorParticle) host.makeParticle(OPXEFParticles.CONQUEROR_HAKI_FLOOR.get(), session.clientLevel(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        assertSame(ESClientModels.CONQUEROR_HAKI_FOOR, floor.particleMesh);
        assertEquals(TEXTURE, floor.texture);
    }

    @Test
    void itDiesWhenItsCastersStunShieldIsSpent() throws Exception {
        ForgeHost.Session session = ForgeHost.join();
        session.client().setStunShield(4.0F);
        // The caster's id is passed bit for bit inside a double, as the particle's fifth double
        // argument.
        double caster = Double.longBitsToDouble(session.client().getOriginal().getId());
        ConquerorHakiFloorParticle floor = (ConquerorHakiFloorParticle) ForgeHost.load().makeParticle(OPXEFParticles.CONQUEROR_HAKI_FLOOR.get(), session.clientLevel(), 0.0, 0.0, 0.0, 0.0, caster, 0.0);
        floor.m_5989_();
        assertTrue(floor.isAlive());
        session.client().setStunShield(0.0F);
        floor.m_5989_();
        assertFalse(floor.isAlive());
    }

    @Test
    void thePoseTranslatesThenPitchesTurnsSpinsAndScales() throws Exception {
        ForgeHost.Session session = ForgeHost.join();
        ConquerorHakiParticle haki = (ConquerorHakiParticle) ForgeHost.load().makeParticle(OPXEFParticles.CONQUEROR_HAKI.get(), session.clientLevel(), 5.0, 6.0, 7.0, 30.0, 0.0, 45.0);
        haki.m_5989_();
        PoseStack pose = new PoseStack();
        haki.setupPoseStack(pose, new Camera(new Vec3(1.0, 2.0, 3.0)), 0.5F);
        // At partial tick 0.5 after one call, the pose sits halfway between states: yaw 18 of 36,
        // scale 70 between 12 and 128. The translation 4, 4, 4 is the position 5, 6, 7 minus the
        // camera at 1, 2, 3.
        Matrix4f expected = new Matrix4f().translate(4.0F, 4.0F, 4.0F)
                .rotateX((float) Math.toRadians(45.0)).rotateZ((float) Math.toRadians(30.0)).rotateY((float) Math.toRadians(18.0)).scale(70.0F);
        assertTrue(expected.equals(pose.pose(), 1.0E-3F), pose.pose() + " != " + expected);
    }
}
