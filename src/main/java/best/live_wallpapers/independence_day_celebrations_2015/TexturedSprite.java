package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Full-screen quad textured with the strip resource. Its geometry and buffer layout are the same
 * as BackdropSprite.
 */
public class TexturedSprite
{
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	/**
	 * Clip-space corners in triangle-strip order: bottom-left, top-left, bottom-right, top-right.
	 */
	private float[] vertices = {
			-1, -1, 0,
			 -1, 1, 0,
			  1, -1, 0,
			   1, 1, 0
	};
	
	/**
	 * The top vertices use t = 0, so the first bitmap row appears at the top.
	 */
	private float[] texCoords = {
			0, 1,
			 0, 0,
			  1, 1,
			   1, 0
	};
	
	private int[] textureIds = new int[1];
	 
	public TexturedSprite()
	{
		// Vertex buffer		
		ByteBuffer buffer = ByteBuffer.allocateDirect(vertices.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		vertexBuffer = buffer.asFloatBuffer();
		vertexBuffer.put(vertices);
		((Buffer) vertexBuffer).position(0);

		// Texture coordinate buffer		
		buffer = ByteBuffer.allocateDirect(texCoords.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		texCoordBuffer = buffer.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		((Buffer) texCoordBuffer).position(0);
		System.out.println("draw particleeee222 ");
	}
	
	/**
	 * Sets no colour of its own, so whatever glColor is current applies. loadTexture must run
	 * first to give textureIds[0] a texture.
	 */
	public void draw(GL10 gl)
	{
		// Select our current texture
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);		

		// Enable vertex arrays and texture coordinate arrays
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		
		// This must be counter-clockwise
		gl.glFrontFace(GL10.GL_CCW);		
		
		// Some setup first
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);	
		// Stride 0 means tightly packed floats. The draw covers 12 / 3 = 4 vertices.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
 
		// Actual draw command
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
		
		// Switch off arrays
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
	
	public void loadTexture(GL10 gl, Context context)
	{
		loadTexture(gl, context, R.drawable.strip);
	}

	public void loadTexture(GL10 gl, Context context, int resourceId)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 
	            resourceId);
		// 256x256 keeps both sides powers of two for the GL ES 1.x upload.
		bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
		// Each call generates a new texture name.
		gl.glGenTextures(1, textureIds, 0);
		
		// Bind to the texture in OpenGL
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
		
		// Set the texture parameters
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		//GL_NEAREST makes the pixelation really close up, since each individual pixel is pulled.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		//GL_LINEAR tends to smooth it out.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		//tells OpenGL what to do if you step outside the bounds in X and Y axis.  REPEATING the same texture.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		
		// Push the bitmap into the texture that OpenGL is bound to.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		System.out.println("draw particleeee111 " + bitmap);
	}
}
