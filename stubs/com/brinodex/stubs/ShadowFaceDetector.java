package com.brinodex.stubs;

import android.graphics.Bitmap;
import android.media.FaceDetector;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the phone's face detector, a native library of the device that Robolectric does
 * not have. It detects nothing: findFaces reports the faces that a caller handed to it beforehand
 * with addFace, and none when nothing was handed in. Only findFaces is shadowed.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {

	/** Each face as {midpoint x, midpoint y, eye distance}. */
	private static final List<float[]> faces = new ArrayList<>();

	@RealObject
	private FaceDetector realDetector;

	/** Hands a face to every detector until reset is called. */
	public static void addFace(float midPointX, float midPointY, float eyesDistance) {
		faces.add(new float[] { midPointX, midPointY, eyesDistance });
	}

	/** Forgets the handed faces; Robolectric calls no resetter of a shadow outside its own. */
	public static void reset() {
		faces.clear();
	}

	/** Fills found with the handed faces, at most its length, and returns how many it filled. */
	@Implementation
	protected int findFaces(Bitmap bitmap, FaceDetector.Face[] found) {
		int count = Math.min(faces.size(), found.length);
		for (int i = 0; i < count; i++) {
			FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
					ClassParameter.from(FaceDetector.class, realDetector));
			ReflectionHelpers.setField(face, "mMidPointX", faces.get(i)[0]);
			ReflectionHelpers.setField(face, "mMidPointY", faces.get(i)[1]);
			ReflectionHelpers.setField(face, "mEyesDist", faces.get(i)[2]);
			found[i] = face;
		}
		return count;
	}
}
