// Stand-in for the JSR 256 (Mobile Sensor API) type javax.microedition.sensor.Data, which no
// registry serves. Archery only declares a field of this type, so it has no members.
package javax.microedition.sensor;

public interface Data {
}
