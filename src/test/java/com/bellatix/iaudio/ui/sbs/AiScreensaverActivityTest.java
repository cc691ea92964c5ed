/*
 * Follows the AI dial flow from the smart box setup's AI dial card. A typed question is answered
 * with text, and a dictated description with a picture saved in FileUtil.aiDialFolder. Clicking
 * that picture opens ScreensaverSetupActivity in its AI action, which starts the crop at once; the
 * crop's result is handed back to it with receiveResult, and pushing finishes it. The expected
 * face string comes from the cropped picture scaled to 128x160, with the masks keeping the top 5,
 * 6 and 5 bits of red, green and blue.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.utils.FileUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** AI dial, from the smart box setup's AI dial card: a description gets a picture or a text answer; the picture goes to the box as a face. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiScreensaverActivityTest {

    @Test
    public void descriptionGetsAPictureThatOpensScreensaverSetupInAiMode() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.open(SmartBoxSetupActivity.class).get();
        RecyclerView dials = setup.findViewById(R.id.sbs_screensaver_recycler);
        // The setup's dial list is awaited until it holds data before the AI dial card is clicked.
        phone.await(() -> !((SbsScreensaverAdapter) dials.getAdapter()).getData().isEmpty());
        setup.findViewById(R.id.sbs_ai_dial_card).performClick();
        AiScreensaverActivity dial = phone.<AiScreensaverActivity>follow(setup).get();
        RecyclerView list = dial.findViewById(R.id.ad_msg_list);
        EditText input = dial.findViewById(R.id.ad_input_text);

        input.setText("What can you draw?");
        dial.findViewById(R.id.ad_input_send).performClick();
        phone.await(() -> Phone.texts(list).contains("You asked: What can you draw?"));
        // The newest message comes first: the reply sits above the question.
        assertEquals(List.of("You asked: What can you draw?", "What can you draw?"), Phone.texts(list));

        // dictated: nothing heard leaves the voice button ready to dictate again
        phone.dictateAfterSilence(dial.findViewById(R.id.ad_input_voice), "A red sunset over the sea");
        File folder = new File(FileUtil.aiDialFolder);
        // Exactly one file is expected: the picture for the dictated description, since the typed
        // question left none.
        phone.await(() -> folder.list() != null && folder.list().length == 1);
        File[] saved = folder.listFiles();
        // The saved picture decodes at 240 pixels wide.
        assertEquals(240, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        phone.idleFor(1000);
        // the newest row: the picture bubble after the avatar
        ImageView picture = (ImageView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        // The bubble's image is set after its row is laid out, so it is awaited.
        phone.await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        picture.performClick();
        // The picture click starts the setup with an ss_bundle holding ss_action =
        // ss_value_actions[2] and a DialInfo whose smart_pic_1 is the saved file's path.
        Intent started = shadowOf(dial).getNextStartedActivity();
        assertEquals(ScreensaverSetupActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("ss_bundle");
        assertEquals(ScreensaverSetupActivity.ss_value_actions[2], bundle.getInt("ss_action"));
        assertEquals(saved[0].getAbsolutePath(), ((SbsScreensaverAdapter.DialInfo) bundle.getSerializable("ss_info")).smart_pic_1);
        // there the crop opens at once on the picture
        ScreensaverSetupActivity setupAi = phone.open(ScreensaverSetupActivity.class, started).get();
        // The setup opens the crop for a result as soon as it starts, with the saved picture
        // already selected in the ImagePicker singleton.
        Intent crop = shadowOf(setupAi).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), ImagePicker.getInstance().getSelectedImages().get(0).path);

        // OK crops it; pushed, the custom dial's template gets it as its background and the box shows that face
        ImageCropActivity cropper = phone.open(ImageCropActivity.class, crop).get();
        // The crop layout is reached by position: the click lands on the second child of the first
        // child of the content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Robolectric does not pass a result between activities by itself, so the crop's result
        // code and intent are handed to the setup directly.
        shadowOf(setupAi).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // After the crop, the picker's selected path is the cropped file; its top-left pixel at
        // the face size gives the expected colour.
        Bitmap cropped = BitmapFactory.decodeFile(ImagePicker.getInstance().getSelectedImages().get(0).path);
        int pixel = Bitmap.createScaledBitmap(cropped, 128, 160, true).getPixel(0, 0);
        setupAi.findViewById(R.id.sss_show_push).performClick();
        // Each poll lets 100 ms pass, until the push has finished the setup screen.
        phone.await(() -> {
            phone.idleFor(100);
            return setupAi.isFinishing();
        });
        // For example, a pixel of FF 13 07 masks to F8 10 00 and reads "first pixel #F81000".
        assertEquals(String.format("face 128x160, first pixel #%02X%02X%02X", Color.red(pixel) & 0xF8,
                Color.green(pixel) & 0xFC, Color.blue(pixel) & 0xF8), phone.box.shows);
    }
}
