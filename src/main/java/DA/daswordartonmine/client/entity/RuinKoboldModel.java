/*
 * Defines a humanoid mob model with an axe on its right arm and a buckler on its left, and
 * animates it each frame. createBodyLayer builds the part tree and boxes once. The constructor
 * takes the resulting root and fetches the head, arms and legs using the same names. m_6973_ then
 * rewrites their rotations from the walk and look inputs. Because the name strings tie these steps
 * together, a part must be renamed in both places at once.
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

public class RuinKoboldModel extends HierarchicalModel<SaoMobEntity> {

    /**
     * Fields hold only the parts that m_6973_ rotates; the ears, body, axe and buckler get no
     * field and are not posed after creation.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public RuinKoboldModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The ears are added to the head's definition rather than to root, so any rotation of the
        // head carries them along.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.5F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(-2.5F, -3.0F, -6.5F, 5.0F, 3.0F, 3.0F),
                PartPose.f_171404_);
        head.m_171599_("left_ear", CubeListBuilder.m_171558_()
                .m_171514_(48, 0).m_171481_(0.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F),
                PartPose.m_171423_(3.5F, -5.0F, -1.0F, 0.0F, 0.0F, -0.3F));
        // The right ear reuses the left ear's texture offset (48, 0), extends toward -x instead of
        // +x, and tilts by 0.3 instead of -0.3, mirroring the left ear across the centre line.
        head.m_171599_("right_ear", CubeListBuilder.m_171558_()
                .m_171514_(48, 0).m_171480_().m_171481_(-4.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F),
                PartPose.m_171423_(-3.5F, -5.0F, -1.0F, 0.0F, 0.0F, 0.3F));

        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-4.5F, 0.0F, -2.5F, 9.0F, 12.0F, 5.0F)
                .m_171514_(32, 20).m_171481_(-5.5F, 0.0F, -3.0F, 11.0F, 4.0F, 6.0F),
                PartPose.f_171404_);

        PartDefinition rarm = root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171481_(-2.5F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-5.5F, 2.0F, 0.0F));
        // The axe is attached to the right-arm definition, pivoting 8 units down the arm with a
        // -0.3 tilt, so it swings with that arm.
        rarm.m_171599_("axe", CubeListBuilder.m_171558_()
                .m_171514_(64, 0).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 16.0F, 1.0F)
                .m_171514_(68, 0).m_171481_(-4.0F, 12.0F, -1.0F, 8.0F, 5.0F, 2.0F),
                PartPose.m_171423_(-1.0F, 8.0F, 0.0F, -0.3F, 0.0F, -0.1F));

        PartDefinition larm = root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(16, 40).m_171481_(-1.5F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(5.5F, 2.0F, 0.0F));
        // The buckler likewise hangs off the left arm, rotated 0.4 about y and set 2.5 units
        // outward from the arm's pivot.
        larm.m_171599_("buckler", CubeListBuilder.m_171558_()
                .m_171514_(80, 20).m_171481_(-1.0F, -5.0F, -5.0F, 2.0F, 10.0F, 10.0F),
                PartPose.m_171423_(2.5F, 6.0F, -1.0F, 0.0F, 0.4F, 0.0F));

        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(32, 40).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(48, 40).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(2.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(SaoMobEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Angles arrive in degrees, and 0.017453292 is pi/180, so a 45 degree yaw becomes about
        // 0.785 radians.
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        // The right arm and left leg get a pi phase offset while the left arm and right leg get
        // none, so each arm moves in step with the opposite leg. The arms also carry fixed
        // offsets: with limbSwingAmount 0 the right arm rests at -0.1 and the left at -0.05, while
        // both legs return to 0.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount - 0.1F;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.0F * limbSwingAmount - 0.05F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.3F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.3F * limbSwingAmount;
    }
}
