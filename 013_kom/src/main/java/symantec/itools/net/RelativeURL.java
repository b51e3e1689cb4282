package symantec.itools.net;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

//------------------------------------------------------------------------------
// FUNCTION: Makes various IO operations relative to codebase and/or resource bundle.
//------------------------------------------------------------------------------

public class RelativeURL {

public static URL getURL(String path) throws MalformedURLException {

   // On Microsoft Java 1.0 VMs, a path containing an anchor is rewritten
   // before the URL is built.
   if ( System.getProperty("java.vendor").startsWith("Microsoft") && System.getProperty("java.version").startsWith("1.0"))
      if(path.indexOf('#') > -1) {
         path = ieAnchorHack(path);
      }

   URL baseURL = Context.getDocumentBase();
   // Paths containing "//" are taken as absolute; other paths resolve against the document base
   // when one is set.
   if ((baseURL != null) && (path.indexOf("//") == -1))
      return new URL(baseURL,path);
   return new URL(path);
}

// Inserts an empty anchor string before the existing anchor string.
private static String ieAnchorHack(String s) {

   // Uses the last '#', so with "a#b" the result is "a##b".
   String t = s.substring(0,s.lastIndexOf('#'));       // clip string at anchor
   t = t + '#';                                // add new empty anchor
   t = t + s.substring(s.lastIndexOf('#'));    // add to remainder of URL
   return t;                                   // done
   
}

public static Object loadObject(Class parent_class,String path) {
   InputStream is = null;
   // A null loader means the class came from the bootstrap loader, so the system resource lookup
   // is used.
   ClassLoader cl = parent_class.getClassLoader();
   if(cl == null)
      is = ClassLoader.getSystemResourceAsStream(path);
   else
      is = cl.getResourceAsStream(path);
   // When no resource is found, the path is tried as a local file; a failure here leaves the
   // stream null.
   if(is == null) {
      try {
         is = new FileInputStream(path);
      }
      catch (Exception e) {
      }
   }

   // now the data is in the InputStream and we need
   // to read it out into an Object.

   Object o = null;

   if(is != null) {
      try {
         // Any error reading the object is swallowed and leaves o null, so the fallback below
         // runs.
         ObjectInputStream ois = new ObjectInputStream(is);
         o = ois.readObject();
         ois.close();
      }
      catch (Exception e) {
      }

      try {
         is.close();
      }
      catch (Exception e) {
      }
   }

   // If nothing was read, a fresh instance from the no-argument constructor is returned; that can
   // also fail, and then null is returned.
   if(o == null) {
      try {
         o = parent_class.newInstance();
      }
      catch (Exception e) {
      }
   }

   return(o);
}
}
