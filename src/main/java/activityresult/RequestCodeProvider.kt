/*
 * Returns a random request code from 65536 to 2147483647, which is always above every 16-bit
 * value.
 */
package activityresult

object RequestCodeProvider : () -> Int {
    public override fun invoke(): Int {
        return kotlin.random.Random.Default.nextInt(2147418112) + 65536
    }
}
