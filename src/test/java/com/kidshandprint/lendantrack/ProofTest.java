/*
 * Covers loan proofs from generation to verification. generateProof opens the options menu on the
 * only loan, picks Generate Proof, and captures the JSON the activity writes to the chosen
 * document. verify sends JSON back through the proof button and returns the result dialog's
 * message. The first test checks the encrypted fields and the image shared after saving. The
 * second tampers with single fields, then opens a verified proof's image in a ZoomImageView and
 * drives taps, drags and pinches with synthetic multi-pointer events. It reads scale and
 * translation from the view's image matrix.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.files.CryptoUtils;
import app.files.Loan;
import app.files.LoanProofManager;
import app.files.ZoomImageView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProofTest {
  private LendanTrack a;

  @Before
  public void setUp() {
    // FileProvider keeps the first test's cache dir in a static cache.
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    a = UserSteps.start(true);
    UserSteps.addLoan(a, "Ann Lee", "25");
  }

  private JSONObject generateProof() throws Exception {
    ((ListView) a.findViewById(R.id.loanList)).performItemClick(null, 0, 0);
    UserSteps.choose(1); // Generate Proof
    Uri uri = Uri.parse("content://docs/proof.json");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    shadowOf(a.getContentResolver()).registerOutputStream(uri, out);
    UserSteps.answer(a, Intent.ACTION_CREATE_DOCUMENT, uri);
    // Parses whatever the activity wrote; if nothing was written, the JSON parse throws.
    return new JSONObject(out.toString("UTF-8"));
  }

  private String verify(String json) {
    UserSteps.tap(a.proofButton);
    Uri uri = Uri.parse("content://docs/in.json");
    shadowOf(a.getContentResolver()).registerInputStream(uri,
        new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    UserSteps.answer(a, Intent.ACTION_OPEN_DOCUMENT, uri);
    // The result is the message of the latest alert dialog, which the verification opens.
    return shadowOf(UserSteps.dialog()).getMessage().toString();
  }

  private void assertSharesImage() throws Exception {
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.kidshandprint.lendantrack.provider", image.getAuthority());
    // Maps the provider Uri's /cache/ path back to the file in the cache dir. A PNG file has the
    // letters PNG at bytes 1 to 3.
    byte[] png = Files.readAllBytes(new File(a.getCacheDir(), image.getPath().replaceFirst("^/cache/", "")).toPath());
    assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
  }

  @Test
  public void generateProofWritesEncryptedProofAndSharesItsImage() throws Exception {
    ((ListView) a.findViewById(R.id.loanList)).performItemClick(null, 0, 0);
    UserSteps.choose(1);
    UserSteps.answer(a, Intent.ACTION_CREATE_DOCUMENT, null); // the user cancels: nothing is saved
    // After the cancel, the options dialog is still the latest one: no save dialog opened.
    assertEquals("Loan Options", shadowOf(UserSteps.dialog()).getTitle().toString());

    JSONObject proof = generateProof();
    Loan loan = a.loans.get(0);
    assertEquals(loan.loanId, proof.getLong("loan_id"));
    // Fields are encrypted with the current CryptoUtils key, which decrypt uses here too.
    assertNotEquals("Ann Lee", proof.getString("borrower_name"));
    assertEquals("Ann Lee", CryptoUtils.decrypt(proof.getString("borrower_name")));
    // The amount is formatted with two decimals before encryption, and status holds the paid flag
    // as text.
    assertEquals("25.00", CryptoUtils.decrypt(proof.getString("amount")));
    assertEquals("false", CryptoUtils.decrypt(proof.getString("status")));
    // proof_key and unique_id equal values recomputed from the same loan, so a proof can be
    // checked against the stored loan.
    assertEquals(LoanProofManager.generateProof(loan), proof.getString("proof_key"));
    assertEquals(LoanProofManager.generateUniqueId(loan), proof.getString("unique_id"));
    AlertDialog saved = UserSteps.dialog();
    assertEquals("Proof saved", shadowOf(saved).getTitle().toString());
    UserSteps.click(saved, AlertDialog.BUTTON_POSITIVE);
    assertSharesImage();
  }

  /**
   * Builds one pointer per x value with id equal to its index and y = x / 2. A move from 50 to 80
   * therefore shifts the finger by 30 in x and 15 in y.
   */
  private static MotionEvent touch(long t, int action, float... xs) {
    PointerProperties[] p = new PointerProperties[xs.length];
    PointerCoords[] c = new PointerCoords[xs.length];
    for (int i = 0; i < xs.length; i++) {
      p[i] = new PointerProperties();
      p[i].id = i;
      c[i] = new PointerCoords();
      c[i].x = xs[i];
      c[i].y = xs[i] / 2;
    }
    // Passes pointer count, then zero meta and button state, a precision of 1 in both axes, and
    // zero device, edge, source and flags.
    return MotionEvent.obtain(t, t, action, xs.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  private static float[] matrix(ZoomImageView v) {
    float[] values = new float[9];
    v.getImageMatrix().getValues(values);
    return values;
  }

  @Test
  public void proofButtonVerifiesProofAndShowsZoomableImage() throws Exception {
    JSONObject proof = generateProof();
    String json = proof.toString();
    // Each variant changes one field (the key's first character, the loan id, or the encrypted
    // amount) or is not JSON at all.
    assertEquals("Proof is NOT valid", verify(new JSONObject(json).put("proof_key", "0" + proof.getString("proof_key").substring(1)).toString()));
    assertEquals("Proof is NOT valid", verify(new JSONObject(json).put("loan_id", 999).toString()));
    assertEquals("Proof is NOT valid", verify(new JSONObject(json).put("amount", CryptoUtils.encrypt("999.00")).toString()));
    assertEquals("Proof is NOT valid", verify("not a proof"));
    // After a failed check the View Image button is hidden.
    assertEquals(View.GONE, UserSteps.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    assertEquals("Proof verified", verify(json));

    UserSteps.click(UserSteps.dialog(), AlertDialog.BUTTON_NEUTRAL); // View Image
    AlertDialog imageDialog = UserSteps.dialog();
    ZoomImageView z = (ZoomImageView) ((ViewGroup) shadowOf(imageDialog).getView()).getChildAt(0);
    long t = 1000;
    // Two down/up pairs at the same spot, with t stepping 60 ms each (1060, 1120, 1180, 1240),
    // form a double tap.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      z.dispatchTouchEvent(touch(t += 60, action, 50));
    }
    assertEquals(2f, matrix(z)[Matrix.MSCALE_X], 1e-4f); // double tap: mid scale

    float[] before = matrix(z);
    z.dispatchTouchEvent(touch(3000, MotionEvent.ACTION_DOWN, 50));
    z.dispatchTouchEvent(touch(3010, MotionEvent.ACTION_MOVE, 80));
    z.dispatchTouchEvent(touch(3020, MotionEvent.ACTION_UP, 80));
    // A one-finger drag from 50 to 80 moves the image by exactly the finger's shift: 30 in x and
    // 15 in y.
    assertEquals(before[Matrix.MTRANS_X] + 30, matrix(z)[Matrix.MTRANS_X], 1e-3f);
    assertEquals(before[Matrix.MTRANS_Y] + 15, matrix(z)[Matrix.MTRANS_Y], 1e-3f);

    // Puts pointer index 1 into the action bits, so the event reads as a second finger going down.
    int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    z.dispatchTouchEvent(touch(5000, MotionEvent.ACTION_DOWN, 100));
    z.dispatchTouchEvent(touch(5001, second, 100, 500));
    // The fingers start 400 apart in x (100 and 500), spread to 600 apart, then to 2600 apart, far
    // past what maxScale allows.
    z.dispatchTouchEvent(touch(5002, MotionEvent.ACTION_MOVE, 0, 600));
    z.dispatchTouchEvent(touch(5003, MotionEvent.ACTION_MOVE, -1000, 1600));
    assertEquals(z.maxScale, matrix(z)[Matrix.MSCALE_X], 1e-4f); // pinched far out: held at maxScale
    // Returning to 400 apart shrinks the distance from 2600 to 400, which falls below minScale and
    // is held there.
    z.dispatchTouchEvent(touch(5004, MotionEvent.ACTION_MOVE, 100, 500));
    assertEquals(z.minScale, matrix(z)[Matrix.MSCALE_X], 1e-4f); // pinched far in: held at minScale

    // The image dialog's negative button shares the image.
    UserSteps.click(imageDialog, AlertDialog.BUTTON_NEGATIVE); // Share
    assertSharesImage();
  }
}
