/*
 * Draws an OpenGL ES 1.x fireworks scene over a textured backdrop. Three pools of particles
 * (rockets, trails and bursts) are moved by simple ballistic physics and drawn as scaled quads
 * every frame, with three sprites drawn between the pools. Settings arrive through static flags
 * and values on PhotoFireWorksService that another thread sets. onDrawFrame takes at most one flag
 * per frame, reloads a texture or recomputes a color or size, then clears that flag.
 * onSurfaceCreated must run before the first frame, because it sets up the camera, the GL state
 * and the textures that the draw calls use, and it publishes the GL handle that the settings
 * listener checks.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLU;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FireworksRenderer implements GLRenderer
{
	/**
	 * Set in onSurfaceCreated. Other classes treat a non-null value as the sign that the GL
	 * surface exists and that settings can be applied by raising flags.
	 */
	public static GL10 gl;

    private Random random;

    public boolean enabled;

    /**
     * Copied from PhotoFireWorksService at construction and passed to every loadTexture call.
     */
    public static Context appContext;

	private BackdropSprite backdrop;

	private TexturedSprite sprite;
	
    private ParticleQuad particleQuad;

    /**
     * Pools of reusable particles, one object per index up to particleLimit. A particle whose life
     * runs out is respawned in place rather than replaced.
     */
    private Rocket[] rockets;

    private Burst[] bursts;

    private Trail[] trails;

	/**
	 * Time of the most recent updateRockets, updateTrails and updateBursts call, in that order.
	 * Each update method measures the time since its own previous call.
	 */
	private long lastFrameTime, lastTrailTime, lastBurstTime;

	/**
	 * The largest particle count a setting gives, and so the size of each pool.
	 */
	static final int MAX_PARTICLES = 140;

    public FireworksRenderer() {
        enabled = true;
        appContext = PhotoFireWorksService.appContext;        
        backdrop = new BackdropSprite();
        sprite = new TexturedSprite();
        particleQuad = new ParticleQuad();
        // The pools are sized for the largest count, since the loops elsewhere read particleLimit
        // afresh each time and it may grow after construction.
        rockets = new Rocket[MAX_PARTICLES];
        bursts = new Burst[MAX_PARTICLES];
        trails = new Trail[MAX_PARTICLES];
        random = new Random(System.currentTimeMillis());

		for(int i = 0; i < MAX_PARTICLES; ++i){
			// Only the rockets get a color here. No pool is respawned now, so each particle takes
			// random values the first time its life falls below zero.
			rockets[i] = new Rocket(1.0f, 1.0f, 1.0f);
			System.out.println("particles count"+PhotoFireWorksService.particleLimit);
		}

		for(int i = 0; i < MAX_PARTICLES; i++) bursts[i] = new Burst();

		for(int i = 0; i < MAX_PARTICLES; i++) trails[i] = new Trail();
		System.out.println("particles count11111 "+PhotoFireWorksService.particleLimit);

		// Seeds the clocks so that each first update's dt covers only the time since
		// construction.
		lastFrameTime = lastTrailTime = lastBurstTime = System.currentTimeMillis();

    }

    /**
     * Puts a burst at the fixed launch point (-2.8, -2, 0) with a mostly upward velocity: velX and
     * velY in [0.2, 2.2), velZ in [4, 7). Colors fall in [0.5, 1) so the particles stay bright,
     * and life falls in [0.6, 1.6), measured in the scaled time units of updateBursts.
     */
    private void respawnBurst(int i)
	{
		bursts[i].x = -2.8f;
		bursts[i].y = -2.0f;
		bursts[i].z = 0.0f;

		bursts[i].velX = 0.2f + random.nextFloat() * 2.0f;
		bursts[i].velY = 0.2f + random.nextFloat() * 2.0f;
		bursts[i].velZ = 4.0f + random.nextFloat() * 3.0f;

		bursts[i].red = 0.5f + random.nextFloat() * 0.5f;
		bursts[i].green = 0.5f + random.nextFloat() * 0.5f;
		bursts[i].blue = 0.5f + random.nextFloat() * 0.5f;

		bursts[i].life = 0.6f + random.nextFloat() * 1.0f;
	}

    /**
     * Same as respawnBurst, but launches from (0.5, -2, 0), and velX and velY are spread evenly
     * over [-1, 1) so the trails fan out in both directions.
     */
    private void respawnTrail(int i)
	{
		trails[i].x = 0.5f;
		trails[i].y = -2.0f;
		trails[i].z = 0.0f;

		trails[i].velX = -1.0f + random.nextFloat() * 2.0f;
		trails[i].velY = -1.0f + random.nextFloat() * 2.0f;
		trails[i].velZ = 4.0f + random.nextFloat() * 3.0f;

		trails[i].red = 0.5f + random.nextFloat() * 0.5f;
		trails[i].green = 0.5f + random.nextFloat() * 0.5f;
		trails[i].blue = 0.5f + random.nextFloat() * 0.5f;

		trails[i].life = 0.6f + random.nextFloat() * 1.0f;
	}

    /**
     * Draws the shared sprite at a fixed spot right of center. The push/pop pair keeps the
     * translate and scale from leaking into later draws.
     */
    private void drawRightSprite(GL10 gl)
	{
		gl.glPushMatrix();

		gl.glTranslatef(4.9f,0.2f,-5.0f);
		gl.glScalef(0.7f, 0.5f, 0.5f);
		sprite.draw(gl);

		gl.glPopMatrix();
	}

    /**
     * Mirror of drawRightSprite, placed at x = -3.8.
     */
    private void drawLeftSprite(GL10 gl)
	{
		gl.glPushMatrix();

		gl.glTranslatef(-3.8f,0.2f,-5.0f);
		gl.glScalef(0.7f, 0.5f, 0.5f);
		sprite.draw(gl);

		gl.glPopMatrix();
	}

    /**
     * Draws every burst as the particle quad at its position. When randomBurstColor is set, each
     * burst keeps its own random color; otherwise all bursts share color1, which comes from the
     * colors1 preference.
     */
    private void drawBursts(GL10 gl)
	{
		for(int i = 0; i < PhotoFireWorksService.particleLimit; ++i)
		{
			gl.glPushMatrix();

			gl.glTranslatef(bursts[i].x, bursts[i].y, bursts[i].z);

            if(PhotoFireWorksService.randomBurstColor)
            {
                gl.glColor4f(bursts[i].red, bursts[i].green, bursts[i].blue,1.0f);
            }else{
                gl.glColor4f(color1R, color1G, color1B,1.0f);
            }

            // Quad size comes from particleWidth and particleHeight on PhotoFireWorksService (0.08 by
            // 0.05 for size setting "1"). The zero z scale flattens the quad.
            gl.glScalef(PhotoFireWorksService.particleWidth,  PhotoFireWorksService.particleHeight, 0.0f);
			particleQuad.draw(gl);

			gl.glPopMatrix();
		}
	}

    /**
     * Color channels normalized to 0..1 for the fixed-color modes: color1 is for bursts, color2
     * for trails and color3 for rockets. They are filled in onSurfaceCreated and refreshed in
     * onDrawFrame.
     */
    float color1R=0f,color1G=0f,color1B=0f;
    float color2R=0f,color2G=0f,color2B=0f;
    float color3R=0f,color3G=0f,color3B=0f;

    /**
     * Draws the rockets. randomRocketColor selects each rocket's own color; otherwise color3 is
     * used.
     */
    private void drawRockets(GL10 gl)
	{
        for(int i = 0; i < PhotoFireWorksService.particleLimit; ++i)
        {
            gl.glPushMatrix();

            gl.glTranslatef(rockets[i].x, rockets[i].y, rockets[i].z);

            if(PhotoFireWorksService.randomRocketColor)
            {
                gl.glColor4f(rockets[i].red, rockets[i].green, rockets[i].blue,1.0f);
            }else{
                gl.glColor4f(color3R, color3G, color3B,1.0f);
            }

            gl.glScalef(PhotoFireWorksService.particleWidth, PhotoFireWorksService.particleHeight, 0.0f);
            particleQuad.draw(gl);

            gl.glPopMatrix();
        }
	}

    private void drawCenterSprite(GL10 gl)
	{
		gl.glPushMatrix();

        gl.glTranslatef(0.7f,0.2f,-5.0f);
		gl.glScalef(0.7f, 0.5f, 0.5f);
		sprite.draw(gl);

		gl.glPopMatrix();
	}

    /**
     * Draws the trails. randomTrailColor selects each trail's own color over color2.
     */
    private void drawTrails(GL10 gl)
	{
		for (int i = 0; i < PhotoFireWorksService.particleLimit; ++i)
		{
            System.out.println("particles count drwaparties"+PhotoFireWorksService.particleLimit);
			gl.glPushMatrix();

			gl.glTranslatef(trails[i].x, trails[i].y, trails[i].z);

            if(PhotoFireWorksService.randomTrailColor)
            {
                gl.glColor4f(trails[i].red, trails[i].green, trails[i].blue,1.0f);
            }else{
                gl.glColor4f(color2R, color2G, color2B,1.0f);
            }

			gl.glScalef(PhotoFireWorksService.particleWidth, PhotoFireWorksService.particleHeight, 0.0f);
			particleQuad.draw(gl);

			gl.glPopMatrix();
		}
	}

    /**
     * Advances the rockets with Euler steps: velZ loses gravity*dt, then the position moves by
     * velocity*dt, with z acting as height. dt is the milliseconds since its previous call divided
     * by 800. For example, 40 ms gives dt = 0.05, so velZ drops by 8 * 0.05 = 0.4.
     */
    public void updateRockets()
	{
		long now = System.currentTimeMillis();
		float dt = (now - lastFrameTime) / 800.0f;
		lastFrameTime = now;

		for (int i = 0; i < PhotoFireWorksService.particleLimit; i++)
		{
			rockets[i].velZ -= gravity * dt;

			rockets[i].x += rockets[i].velX * dt;
			rockets[i].y += rockets[i].velY * dt;
			rockets[i].z += rockets[i].velZ * dt;

			// A rocket that reaches floorY is pinned there and stopped. Its life keeps counting
			// down, and it respawns once life goes negative.
			if(rockets[i].z <= floorY)
			{

				rockets[i].z = floorY;
				rockets[i].velX = 0.0f;
				rockets[i].velY = 0.0f;
				rockets[i].velZ = 0.0f;
			}

			rockets[i].life -= dt;

			// Life is counted in the same scaled units as dt, so a life of 1.0 lasts 800 ms of
			// elapsed update time.
			if(rockets[i].life < 0.0f)
				respawnRocket(i);
		}
	}

    /**
     * Same integration as updateRockets but with a divisor of 1700, so the same elapsed time moves
     * bursts less than half as far and drains their life more slowly.
     */
    public void updateBursts()
	{
		long now = System.currentTimeMillis();
		float dt = (now - lastBurstTime) / 1700.0f;
		lastBurstTime = now;

		for (int i = 0; i < PhotoFireWorksService.particleLimit; i++)
		{
            bursts[i].velZ -= gravity * dt;

			bursts[i].x += bursts[i].velX * dt;
			bursts[i].y += bursts[i].velY * dt;
			bursts[i].z += bursts[i].velZ * dt;

			if(bursts[i].z <= floorY)
			{

				bursts[i].z = floorY;
				bursts[i].velX = 0.0f;
				bursts[i].velY = 0.0f;
				bursts[i].velZ = 0.0f;
			}

			bursts[i].life -= dt;

			if(bursts[i].life < 0.0f)
				respawnBurst(i);

		}
	}

    /**
     * Trails use a divisor of 400, so in wall time they move and age twice as fast as rockets.
     */
    public void updateTrails()
	{
		long now = System.currentTimeMillis();
		float dt = (now - lastTrailTime) / 400.0f;
		lastTrailTime = now;

		for (int i = 0; i < PhotoFireWorksService.particleLimit; i++)
		{
            System.out.println("particles count update222"+PhotoFireWorksService.particleLimit);

			trails[i].velZ -= gravity * dt;

			trails[i].x += trails[i].velX * dt;
			trails[i].y += trails[i].velY * dt;
			trails[i].z += trails[i].velZ * dt;

			if(trails[i].z <= floorY)
			{

				trails[i].z = floorY;
				trails[i].velX = 0.0f;
				trails[i].velY = 0.0f;
				trails[i].velZ = 0.0f;
			}

			trails[i].life -= dt;

			if(trails[i].life < 0.0f)
				respawnTrail(i);

		}
	}

    /**
     * Draws the backdrop behind everything at z = -6, stretched 6.1 by 4.1.
     */
    private void drawBackdrop(GL10 gl)
	{
		gl.glPushMatrix();

        gl.glTranslatef(0.8f,4.0f,-6.0f);
        gl.glScalef(6.1f, 4.1f, 0.0f);
        backdrop.draw(gl);

		gl.glPopMatrix();
	}

	/**
	 * Launches from (3.7, -2, 0). velX in [-2, 0) sends rockets leftward, velY falls in [0, 2) and
	 * velZ in [4, 7). Colors and life use the same ranges as the other respawns.
	 */
	private void respawnRocket(int i)
	{
        rockets[i].x = 3.7f;
        rockets[i].y = -2.0f;
        rockets[i].z = 0.0f;

        rockets[i].velX = -2.0f+random.nextFloat() * 2.0f;
        rockets[i].velY = 0.0f+ random.nextFloat() * 2.0f;

        rockets[i].velZ = 4.0f + random.nextFloat() * 3.0f;

        rockets[i].red = 0.5f + random.nextFloat() * 0.5f;
        rockets[i].green = 0.5f + random.nextFloat() * 0.5f;
        rockets[i].blue = 0.5f + random.nextFloat() * 0.5f;

        rockets[i].life = 0.6f + random.nextFloat() * 1.0f;
    }

    /**
     * Runs on the GL thread once per frame. It first applies one pending settings change, then
     * clears the screen and draws the layers back to front, updating each particle pool just
     * before drawing it.
     */
    @Override
    public void onDrawFrame(GL10 gl)
	{
        // Apply at most one pending settings change per frame, on the GL thread.
        if(FrameSettingActivity.frameChanged)
        {
            CropImageHolder.customEnabled = false;
            backdrop.loadTexture(gl, appContext);
            FrameSettingActivity.frameChanged = false;
        }else if(PhotoFireworksSettings.imageUpdated){
            // The selected index is moved to lastIndex before loadTexture runs, so the reload sees
            // the newly cropped selection.
            CropImageHolder.selectedIndex = CropImageHolder.lastIndex;
            this.backdrop.loadTexture(gl, appContext);
            CropImageHolder.customEnabled = true;
            PhotoFireworksSettings.imageUpdated = false;
        }else if(PhotoFireWorksService.starChanged)
        {
            // A change to the star preference reloads the particle texture.
            this.particleQuad.loadTexture(gl, appContext);
            PhotoFireWorksService.starChanged = false;
        }else if(PhotoFireWorksService.burstColorChanged)
        {
            // burstColor holds the colors1 preference as a packed color int. Color.red, green and
            // blue extract channels in 0..255, and the divisions below turn them into 0..1 for
            // glColor4f. For example, Color.RED gives 1, 0, 0.
            color1R = Color.red(PhotoFireWorksService.burstColor);
            color1G = Color.green(PhotoFireWorksService.burstColor);
            color1B = Color.blue(PhotoFireWorksService.burstColor);

            color1R /= 255;
            color1G /= 255;
            color1B /= 255;
            PhotoFireWorksService.burstColorChanged = false;
        }else if(PhotoFireWorksService.trailColorChanged)
        {
            color2R = Color.red(PhotoFireWorksService.trailColor);
            color2G = Color.green(PhotoFireWorksService.trailColor);
            color2B = Color.blue(PhotoFireWorksService.trailColor);

            color2R /= 255;
            color2G /= 255;
            color2B /= 255;
            PhotoFireWorksService.trailColorChanged = false;
        }else if(PhotoFireWorksService.rocketColorChanged)
        {
            color3R = Color.red(PhotoFireWorksService.rocketColor);
            color3G = Color.green(PhotoFireWorksService.rocketColor);
            color3B = Color.blue(PhotoFireWorksService.rocketColor);

            color3R /= 255;
            color3G /= 255;
            color3B /= 255;

            PhotoFireWorksService.rocketColorChanged = false;
        }else if(PhotoFireWorksService.particleCountChanged){
            // Maps particles_count to a pool count: "0" gives 50, "1" gives 140 and "2" gives 90.
            // Any other string leaves the count unchanged but still clears the flag.
            if(PhotoFireWorksService.particleCountSetting.equals("0"))
            {
                PhotoFireWorksService.particleLimit = 50;
             particleCountSetting= 50;
            }else if(PhotoFireWorksService.particleCountSetting.equals("1")){
                PhotoFireWorksService.particleLimit = 140;
                particleCountSetting= 140;
            }else if(PhotoFireWorksService.particleCountSetting.equals("2")){
                PhotoFireWorksService.particleLimit = 90;
                particleCountSetting= 90;
            }
            PhotoFireWorksService.particleCountChanged = false;
        }else if(PhotoFireWorksService.particleSizeChanged)
        {
            // Maps particles_size to the quad's x and y scale, which is held in particleWidth and
            // particleHeight.
            // An unknown value keeps the old size.
            if(PhotoFireWorksService.particleSizeSetting.equals("0"))
            {
                PhotoFireWorksService.particleWidth = 0.05f;
			    PhotoFireWorksService.particleHeight = 0.03f;
            }else if(PhotoFireWorksService.particleSizeSetting.equals("1")){
                PhotoFireWorksService.particleWidth = 0.080f;
			    PhotoFireWorksService.particleHeight = 0.05f;
            }else if(PhotoFireWorksService.particleSizeSetting.equals("2"))
            {
                PhotoFireWorksService.particleWidth = 0.10f;
			    PhotoFireWorksService.particleHeight = 0.08f;
            }

             PhotoFireWorksService.particleSizeChanged = false;
        }else if(PhotoFireWorksService.randomBurstColorChanged)
        {
            PhotoFireWorksService.randomBurstColorChanged = false;
        }else if(PhotoFireWorksService.randomTrailColorChanged)
        {
            PhotoFireWorksService.randomTrailColorChanged = false;
        }else if(PhotoFireWorksService.randomRocketColorChanged)
        {
            PhotoFireWorksService.randomRocketColorChanged = false;
        }
        System.out.println("particles countrrrrrrrr"+PhotoFireWorksService.particleLimit);


        // Clears both color and depth, since onSurfaceCreated enables depth testing.
        gl.glDisable(GL10.GL_DITHER);
		gl.glClearColor(0.0f, 0.0f, 0.5f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        gl.glEnable(GL10.GL_BLEND);
        // Replaces, every frame, the SRC_ALPHA blend set in onSurfaceCreated. With GL_ONE the
        // source color is added without being scaled by its alpha.
        gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);

        // The order matters for blending: the backdrop comes first, then each particle pool
        // followed by one sprite.
        drawBackdrop(gl);

        updateRockets();

		drawRockets(gl);

        drawRightSprite(gl);

        updateTrails();

		drawTrails(gl);

        drawCenterSprite(gl);

        updateBursts();

		drawBursts(gl);

        drawLeftSprite(gl);
    }

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// A zero height is raised to 1 so the viewport is never empty.
		height = height == 0 ? 1 : height;

		gl.glViewport(0, 0, width, height);
	}

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config){

        // The projection uses a fixed 5:3 aspect and a 15-degree field of view, not the surface
        // size passed to onSurfaceChanged. gluLookAt puts the eye at (0, -10, 15), looking toward
        // (0.5, 0, 0).
        GLU.gluPerspective(gl, 15.0f, 5.0f / 3.0f, 1.0f, 100.0f);

        GLU.gluLookAt(gl, 0.0f, -10.0f, 15.0f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        backdrop.loadTexture(gl, appContext);

        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glShadeModel(GL10.GL_SMOOTH);

        gl.glClearColor(0.0f, 0.0f, 0.0f,0.5f);
        gl.glClearDepthf(1.0f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL10.GL_GREATER, 0.0f);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Publishing the handle lets the preference listener begin raising flags for onDrawFrame.
        FireworksRenderer.gl = gl;

		gl.glDepthFunc(GL10.GL_LEQUAL);

        // Textures are loaded here on the GL thread, once the context exists.
        particleQuad.loadTexture(gl, appContext);

        sprite.loadTexture(gl, appContext);

            // Computes the three fixed colors once from the stored preference values, the same way
            // onDrawFrame does after a change.
            color1R = Color.red(PhotoFireWorksService.burstColor);
            color1G = Color.green(PhotoFireWorksService.burstColor);
            color1B = Color.blue(PhotoFireWorksService.burstColor);

            color1R /= 255;
            color1G /= 255;
            color1B /= 255;

            color2R = Color.red(PhotoFireWorksService.trailColor);
            color2G = Color.green(PhotoFireWorksService.trailColor);
            color2B = Color.blue(PhotoFireWorksService.trailColor);

            color2R /= 255;
            color2G /= 255;
            color2B /= 255;

            color3R = Color.red(PhotoFireWorksService.rocketColor);
            color3G = Color.green(PhotoFireWorksService.rocketColor);
            color3B = Color.blue(PhotoFireWorksService.rocketColor);

            color3R /= 255;
            color3G /= 255;
            color3B /= 255;
    }


	/**
	 * Written together with particleLimit whenever particles_count changes.
	 */
	private int particleCountSetting =140;

	/**
	 * Downward acceleration applied to velZ in all three update methods. It is separate from
	 * PhotoFireWorksService.particleWidth, which is a quad scale.
	 */
	private float gravity =8.0f;

    /**
     * Particles launch at z = 0 and stop once z falls to this value.
     */
    private float floorY = -2.0f;
 }
