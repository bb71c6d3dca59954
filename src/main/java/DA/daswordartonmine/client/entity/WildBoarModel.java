/*
 * Builds and animates a four-legged mob model with ears, tusks and a tail. createBodyLayer lays
 * out the part tree once. The constructor takes the resulting root and fetches the head, four legs
 * and tail by the names used there. m_6973_ then sets their rotations every frame from walk input,
 * look direction and age.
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

public class WildBoarModel extends HierarchicalModel<SaoMobEntity> {

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart tail;

    public WildBoarModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body box spans z -9 to 9 around a pivot at z 1, so it covers -8 to 10. Each leg
        // pivots at y 17 with a 7-high box, so the legs reach down to y 24.
        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-6.0F, -6.0F, -9.0F, 12.0F, 10.0F, 18.0F)
                .m_171514_(60, 18).m_171481_(-2.0F, -8.0F, -5.0F, 4.0F, 2.0F, 12.0F),
                PartPose.m_171419_(0.0F, 17.5F, 1.0F));

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -4.5F, -7.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(-3.0F, -1.0F, -11.0F, 6.0F, 4.0F, 5.0F),
                PartPose.m_171419_(0.0F, 16.0F, -8.0F));
        head.m_171599_("left_ear", CubeListBuilder.m_171558_()
                .m_171514_(56, 0).m_171481_(0.0F, -3.0F, -1.0F, 4.0F, 3.0F, 1.0F),
                PartPose.m_171423_(3.0F, -3.0F, -1.0F, 0.0F, 0.15F, -0.35F));
        head.m_171599_("right_ear", CubeListBuilder.m_171558_()
                .m_171514_(56, 0).m_171480_().m_171481_(-4.0F, -3.0F, -1.0F, 4.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-3.0F, -3.0F, -1.0F, 0.0F, -0.15F, 0.35F));
        // The tusks sit at z -10, inside the head's forward box, which spans z -11 to -6. The two
        // tusks mirror each other through the sign of x and of the z rotation.
        head.m_171599_("left_tusk", CubeListBuilder.m_171558_()
                .m_171514_(70, 0).m_171481_(0.0F, -1.0F, -1.0F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171423_(2.8F, 1.0F, -10.0F, 0.45F, 0.0F, -0.25F));
        head.m_171599_("right_tusk", CubeListBuilder.m_171558_()
                .m_171514_(70, 0).m_171481_(-1.0F, -1.0F, -1.0F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171423_(-2.8F, 1.0F, -10.0F, 0.45F, 0.0F, 0.25F));

        root.m_171599_("right_front_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 50).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F),
                PartPose.m_171419_(-3.7F, 17.0F, -5.0F));
        root.m_171599_("left_front_leg", CubeListBuilder.m_171558_()
                .m_171514_(16, 50).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F),
                PartPose.m_171419_(3.7F, 17.0F, -5.0F));
        root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_()
                .m_171514_(32, 50).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F),
                PartPose.m_171419_(-3.7F, 17.0F, 6.0F));
        root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_()
                .m_171514_(48, 50).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F),
                PartPose.m_171419_(3.7F, 17.0F, 6.0F));

        // The tail pivots at z 10, the body's rear face, and its box extends 5 units backward from
        // there, tilted by -0.45.
        root.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(78, 0).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 5.0F),
                PartPose.m_171423_(0.0F, 14.5F, 10.0F, -0.45F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(SaoMobEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // The degree-to-radian factor is damped by 0.55 for yaw and 0.45 for pitch, so the head
        // follows only part of the gaze: a 60 degree yaw gives about 1.047 times 0.55, roughly
        // 0.576 radians.
        this.head.f_104204_ = netHeadYaw * 0.017453292F * 0.55F;
        this.head.f_104203_ = headPitch * 0.017453292F * 0.45F;

        // Stride scales the leg swing with walk intensity, so a limbSwingAmount of 0.5 gives 0.575
        // and standing still gives 0.
        float stride = 1.15F * limbSwingAmount;
        this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.72F) * stride;
        this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.72F + (float) Math.PI) * stride;
        // The hind legs copy the opposite front legs, pairing the limbs diagonally. These two
        // lines must run after the front legs are set, or they would copy the previous frame's
        // values.
        this.rightHindLeg.f_104203_ = this.leftFrontLeg.f_104203_;
        this.leftHindLeg.f_104203_ = this.rightFrontLeg.f_104203_;
        // The tail is driven by ageInTicks rather than limbSwing, so it keeps moving while the mob
        // stands still, scaled by 0.2.
        this.tail.f_104204_ = Mth.m_14031_(ageInTicks * 0.2F) * 0.2F;
    }
}
