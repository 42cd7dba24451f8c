package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Full-screen quad whose texture is a background resource drawn over either the default picture or
 * the user's picture.
 */
public class BackdropSprite
{
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	/**
	 * Four corners in clip space, ordered for a triangle strip: bottom-left, top-left,
	 * bottom-right, top-right.
	 */
	private float[] vertices = {
			-1, -1, 0,
			 -1, 1, 0,
			  1, -1, 0,
			   1, 1, 0
	};
	
	/**
	 * The top vertices get t = 0 because the first bitmap row maps to t = 0, which keeps the
	 * picture upright.
	 */
	private float[] texCoords = {
			0, 1,
			 0, 0,
			  1, 1,
			   1, 0
	};
	
	private int[] textureIds = new int[1];

	/**
	 * The GL handle that textureIds[0] was made with. A new context holds none of the old names.
	 */
	private GL10 textureGl;
	 
	public BackdropSprite()
	{
		// Vertex buffer		
		ByteBuffer buffer = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads the direct buffer as raw floats, so it must use native byte order.
		buffer.order(ByteOrder.nativeOrder());
		vertexBuffer = buffer.asFloatBuffer();
		// The put advances the position, so it is reset to 0 next; otherwise GL would start
		// reading past the data.
		vertexBuffer.put(vertices);
		((Buffer) vertexBuffer).position(0);

		// Texture coordinate buffer		
		buffer = ByteBuffer.allocateDirect(texCoords.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		texCoordBuffer = buffer.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		((Buffer) texCoordBuffer).position(0);
	}
	/**
	 * Scales src to the size of dst and draws it on top, so dst shows only where src is
	 * transparent. The result is then scaled to 512x1024.
	 */
	public Bitmap composite(Bitmap src, Bitmap dst) {
	    int width = dst.getWidth();  
	    int height = dst.getHeight();  
	    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
	    Canvas canvas = new Canvas(result);  
	    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  
	    src=Bitmap.createScaledBitmap(src, width,height, true);
	    canvas.drawBitmap(dst, 0, 0, paint);  
	    canvas.drawBitmap(src, 0, 0, paint);  
	    // Both sides are powers of two, which OpenGL ES 1.x texture uploads need.
	    result=Bitmap.createScaledBitmap(result, 512, 1024, true);
	    return result; 
	    }
	
	/**
	 * Until loadTexture has run, textureIds[0] is 0 and the default texture is bound.
	 */
	public void draw(GL10 gl)
	{
		// Opaque white
		gl.glColor4f(1, 1, 1, 1);
		
		// Select our current texture
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);		
		
		// Enable vertex arrays and texture coordinate arrays
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		
		// This must be counter-clockwise
		gl.glFrontFace(GL10.GL_CCW);		
		
		// Some setup first
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);	
		// Vertices have 3 floats and texcoords have 2, both tightly packed (stride 0). The strip
		// draws 12 / 3 = 4 vertices, which is two triangles.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
 
		// Actual draw command
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
		
		// Switch off arrays
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Both arrays are switched off so a later draw that sets no pointers does not read these
		// buffers.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		

	}
	
	/**
	 * Must run with the GL context current. Each call frees the texture that it made before in the
	 * same context, asks GL for a new texture name and uploads a freshly built composite.
	 */
	public void loadTexture(GL10 gl, Context context)
	{
		Bitmap bitmap = null;
		if (gl == textureGl) gl.glDeleteTextures(1, textureIds, 0);
		textureGl = gl;
		gl.glGenTextures(1, textureIds, 0);
		
		Bitmap bitmapLoadedFromDisk=BitmapFactory.decodeResource(context.getResources(), 
	            R.drawable.default_pic);
		bitmapLoadedFromDisk=Bitmap.createScaledBitmap(bitmapLoadedFromDisk, 512, 1024, true);
		
		// customEnabled overrides selectedIndex: bg1 is always drawn over selectedBitmap.
		if(CropImageHolder.customEnabled)
		{
			Bitmap bitmapBackLoadedFromDisk=BitmapFactory.decodeResource(context.getResources(), 
		            R.drawable.bg1);
			bitmapBackLoadedFromDisk=Bitmap.createScaledBitmap(bitmapBackLoadedFromDisk, 512, 1024, true);
			// selectedBitmap is replaced by its scaled copy, so later readers see the 512x1024
			// version.
			CropImageHolder.selectedBitmap=Bitmap.createScaledBitmap(CropImageHolder.selectedBitmap, 512, 1024, true);
			bitmap=composite(bitmapBackLoadedFromDisk,CropImageHolder.selectedBitmap);
			
		}else{
		// Indices 0 to 5 choose bg1 to bg6. The picture underneath is default_pic unless
		// customImageSelected is set.
		if(CropImageHolder.selectedIndex==0)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg1);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			
			// lastIndex records which background the current texture was built from.
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		if(CropImageHolder.selectedIndex==1)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg2);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		if(CropImageHolder.selectedIndex==2)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg3);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		if(CropImageHolder.selectedIndex==3)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg4);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		if(CropImageHolder.selectedIndex==4)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg5);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		if(CropImageHolder.selectedIndex==5)
		{	
			Bitmap bitmapLoadedFromDisk2=BitmapFactory.decodeResource(context.getResources(), 
            R.drawable.bg6);
			bitmapLoadedFromDisk2=Bitmap.createScaledBitmap(bitmapLoadedFromDisk2, 512, 1024, true);
			if(!PhotoFireworksSettings.customImageSelected)
			{	bitmap=composite(bitmapLoadedFromDisk2, bitmapLoadedFromDisk);}
			else
				bitmap=composite(bitmapLoadedFromDisk2, CropImageHolder.selectedBitmap);
			CropImageHolder.lastIndex=CropImageHolder.selectedIndex;
		}
		
		
		
		}
		

		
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
	} 
}
