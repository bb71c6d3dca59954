/*
 * Builds and animates a model for a SaoMobEntity. createBodyLayer defines a named part tree: a
 * head with two tusks, plus a body, fur, two arms and two legs, each with box geometry and a
 * pivot. The constructor receives the root built from that tree and keeps handles to the head and
 * the four limbs by name, so those names must match the ones registered there. Each call to
 * m_6973_ overwrites those five parts' rotations from the entity's walk and look values. Body, fur
 * and tusks get no rotation of their own.
 */
package DA.daswordartonmine.client.entity;

import DA.daswordartonmine.common.entity.SaoMobEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class SnowOgreModel extends HierarchicalModel<SaoMobEntity> {

    /**
     * Returned by m_142109_; the five fields below are its children, held so m_6973_ can set their
     * rotations without a lookup each frame.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public SnowOgreModel(ModelPart root) {
        this.root = root;
        // Each string must equal a name registered under the root in createBodyLayer. The tusks
        // are children of the head, so they follow it without fields of their own.
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Head and body share the pivot at y -5, so the head box spanning y -11 to 0 sits directly
        // on top of the body box, which starts at y 0.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-6.0F, -11.0F, -6.0F, 12.0F, 11.0F, 12.0F)
                .m_171514_(48, 0).m_171481_(-4.0F, -5.0F, -8.0F, 8.0F, 4.0F, 3.0F),
                PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        // The tusks mirror each other across x, with opposite x offsets and opposite last angles
        // but the same -0.35 tilt.
        head.m_171599_("left_tusk", CubeListBuilder.m_171558_()
                .m_171514_(72, 0).m_171481_(0.0F, -1.0F, 0.0F, 1.0F, 6.0F, 1.0F),
                PartPose.m_171423_(3.0F, -1.0F, -8.0F, -0.35F, 0.0F, -0.25F));
        head.m_171599_("right_tusk", CubeListBuilder.m_171558_()
                .m_171514_(72, 0).m_171481_(-1.0F, -1.0F, 0.0F, 1.0F, 6.0F, 1.0F),
                PartPose.m_171423_(-3.0F, -1.0F, -8.0F, -0.35F, 0.0F, 0.25F));

        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 28).m_171481_(-8.0F, 0.0F, -5.0F, 16.0F, 18.0F, 10.0F)
                .m_171514_(56, 28).m_171481_(-10.0F, -1.0F, -6.0F, 20.0F, 6.0F, 12.0F),
                PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        root.m_171599_("fur", CubeListBuilder.m_171558_()
                .m_171514_(0, 58).m_171481_(-10.0F, 0.0F, -6.0F, 20.0F, 5.0F, 12.0F),
                PartPose.m_171419_(0.0F, -6.0F, 0.0F));

        root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(64, 48).m_171481_(-5.0F, -3.0F, -4.0F, 8.0F, 21.0F, 8.0F),
                PartPose.m_171419_(-11.0F, -1.0F, 0.0F));
        // The left limbs mirror the right ones: the box spans x -3 to 5 instead of -5 to 3, and
        // the pivot x has the opposite sign.
        root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(96, 48).m_171480_().m_171481_(-3.0F, -3.0F, -4.0F, 8.0F, 21.0F, 8.0F),
                PartPose.m_171419_(11.0F, -1.0F, 0.0F));

        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 75).m_171481_(-4.0F, 0.0F, -4.0F, 7.0F, 13.0F, 8.0F),
                PartPose.m_171419_(-4.0F, 11.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(30, 75).m_171480_().m_171481_(-3.0F, 0.0F, -4.0F, 7.0F, 13.0F, 8.0F),
                PartPose.m_171419_(4.0F, 11.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 96);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(SaoMobEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees become radians and are then damped. A 90 degree yaw gives 90 × 0.017453292 × 0.5
        // ≈ 0.785 radians.
        this.head.f_104204_ = netHeadYaw * 0.017453292F * 0.5F;
        this.head.f_104203_ = headPitch * 0.017453292F * 0.45F;

        // The right arm and left leg add pi to the phase while the left arm and right leg do not,
        // so diagonal limbs swing together. With limbSwingAmount 0 every swing term vanishes,
        // leaving the arms at -0.15 radians and the legs at 0.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.48F + (float) Math.PI) * 0.9F * limbSwingAmount - 0.15F;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.48F) * 0.9F * limbSwingAmount - 0.15F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.48F) * 0.75F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.48F + (float) Math.PI) * 0.75F * limbSwingAmount;
    }
}
