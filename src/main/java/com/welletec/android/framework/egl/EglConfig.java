/*
 * Holds the colour, depth and stencil sizes and GLES client version of an EGL config. It is filled
 * from explicit values, from a live config queried through EGL10, or from an attribute list. The
 * fields are final, and both derived paths set clientVersion to only 1 or 2.
 */
package com.welletec.android.framework.egl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/** Colour, depth and stencil sizes and GLES client version of an EGL config. */
public class EglConfig
{
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;
    public final int depth;
    public final int stencil;
    public final int clientVersion;

    public EglConfig (int r, int g, int b, int a, int d, int s, int cv)
    {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
        this.depth = d;
        this.stencil = s;
        this.clientVersion = cv;
    }
    
    /**
     * Queries each size with eglGetConfigAttrib into one-element arrays that start at zero. The
     * call results aren't checked, so an attribute the query doesn't fill stays 0.
     */
    public EglConfig (EGL10 egl10, EGLDisplay display, EGLConfig config)
    {
        final int r[] = new int[] { 0 };
        final int g[] = new int[] { 0 };
        final int b[] = new int[] { 0 };
        final int a[] = new int[] { 0 };
        final int d[] = new int[] { 0 };
        final int s[] = new int[] { 0 };
        final int srfcType[] = new int[] { 0 };
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, r);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, g);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, b);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, a);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, d);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_STENCIL_SIZE, s);
        egl10.eglGetConfigAttrib(display, config, EGL10.EGL_RENDERABLE_TYPE, srfcType);
        this.red = r[0];
        this.green = g[0];
        this.blue = b[0];
        this.alpha = a[0];
        this.depth = d[0];
        this.stencil = s[0];
        // Only the ES2 bit is tested: a renderable-type mask that includes it gives 2, and any
        // other mask, including 0, gives 1.
        this.clientVersion = 0 != (srfcType[0] & EGL14.EGL_OPENGL_ES2_BIT) ? 2 : 1;
    }
    
    /** Reads an EGL attribute list of key/value pairs, stopping at EGL_NONE. */
    public static EglConfig fromAttributes (int[] attrs)
    {
        // cv starts at 1, so a list with no EGL_RENDERABLE_TYPE entry yields client version 1, and
        // absent sizes stay 0.
        int r = 0, g = 0, b = 0, a = 0, d = 0, s = 0, cv = 1;
        // Keys sit at even indices and values at the next odd one. Unknown keys are skipped and a
        // repeated size key keeps its last value. A null list throws NullPointerException, and an
        // odd-length list ending in a recognised size or renderable-type key throws
        // ArrayIndexOutOfBoundsException on attrs[i+1].
        for(int i=0;i<attrs.length;i+=2)
        {
            switch(attrs[i])
            {
            case EGL10.EGL_RED_SIZE:
                r = attrs[i+1];
                break;
            case EGL10.EGL_GREEN_SIZE:
                g = attrs[i+1];
                break;
            case EGL10.EGL_BLUE_SIZE:
                b = attrs[i+1];
                break;
            case EGL10.EGL_ALPHA_SIZE:
                a = attrs[i+1];
                break;
            case EGL10.EGL_DEPTH_SIZE:
                d = attrs[i+1];
                break;
            case EGL10.EGL_STENCIL_SIZE:
                s = attrs[i+1];
                break;
            case EGL10.EGL_RENDERABLE_TYPE:
                if (0 != (attrs[i+1] & EGL14.EGL_OPENGL_ES2_BIT)) cv = 2;
                break;
            case EGL10.EGL_NONE:
                // Jumping i to the end stops the loop, so pairs after EGL_NONE are ignored. For
                // example, {EGL_RED_SIZE, 8, EGL_NONE, 0, EGL_DEPTH_SIZE, 24} gives red 8 and
                // depth 0.
                i = attrs.length;
                break;
            }
        }
        return new EglConfig(r, g, b, a, d, s, cv);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "{ R " + this.red + " G " + this.green + " B " + this.blue + " A " + this.alpha +
            " D " + this.depth + " S " + this.stencil + " CLIENT " + this.clientVersion + "}";
    }
}
