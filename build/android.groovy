// The Android steps that Maven lacks, run before compilation: unpack every AAR under target/aar,
// put its classes.jar on the class path, then let Debian's aapt make R and the resource package
// from src/main/res and the AARs' resources, and tell Robolectric where they are.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def resDirs = [new File(project.basedir, 'src/main/res')]
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(target, "aar/${aar.groupId}.${aar.artifactId}-${aar.version}")
    if (!dir.exists()) {
        new ZipFile(aar.file).withCloseable { zip ->
            zip.entries().each { entry ->
                def file = new File(dir, entry.name)
                if (entry.directory) {
                    file.mkdirs()
                } else {
                    file.parentFile.mkdirs()
                    file.bytes = zip.getInputStream(entry).bytes
                }
            }
        }
    }
    aar.file = new File(dir, 'classes.jar')
    aar.artifactHandler.addedToClasspath = true
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
    }
    if (new File(dir, 'R.txt').exists()) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def generated = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
generated.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
               '-I', project.properties['framework.res'], '-J', generated.path, '-F', apk.path]
resDirs.each { command += ['-S', it.path] }
if (packages) {
    command += ['--extra-packages', packages.unique().join(':')]
}
def process = command.execute()
process.waitForProcessOutput(System.out, System.err)
if (process.exitValue() != 0) {
    throw new IllegalStateException('aapt failed: ' + command.join(' '))
}
project.addCompileSourceRoot(generated.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=io.jalriria.unblock\n"
