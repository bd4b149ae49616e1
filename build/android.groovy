// Runs inside Maven (gmavenplus-plugin, phase generate-sources). Bindings: project, session, log.
//
// 1. Every resolved dependency of type "aar" is unpacked once to target/aars/<groupId>/<artifactId>/
//    and the Maven artifact is re-pointed at its classes.jar with the "jar" artifact handler, so that
//    kotlin-maven-plugin, maven-compiler-plugin and surefire all see it on their class paths.
//    Jars under the AAR's libs/ are added as extra artifacts.
// 2. aapt (Debian's, v1) compiles src/main/res together with every AAR's res/ into
//    target/android/resources.ap_ and writes R.java for the app package; each AAR package gets an R
//    from its R.txt, and each of the project's own other packages (android.ownPackages) a full copy of
//    the app's R. All go to target/generated-sources/r, which is added as a compile source root.
//    The ids of the first commit's R.java files (android.pinnedR) are pinned with <public> wherever
//    res/ defines the resource and aapt v1 allows it (not attr, and not what aapt2 put at type 0x01).
// 3. The source roots: src/main/java less android.excludedSources (files that are not in the build yet,
//    and the committed R.java files), as a farm of symbolic links in target/sources/main, plus stubs/.
import java.util.zip.ZipFile
import java.security.MessageDigest

def t0 = System.currentTimeMillis()

// aapt (v1) does not know some things that newer AARs (built by aapt2) ship. Rewrite them in the
// unpacked copy of the AAR's res/:
//  - <macro name="x">value</macro> (aapt2 only): inline every @macro/x reference and drop the macros.
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    def xmls = []
    res.eachFileRecurse { if (it.isFile() && it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    def macroRe = ~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        def t = f.text
        if (!t.contains('<macro')) return
        def m = macroRe.matcher(t)
        while (m.find()) macros[m.group(1)] = m.group(2).trim()
        f.text = t.replaceAll(macroRe, '')
    }
    // - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    // - <attr name="android:foo" format="..."/> inside declare-styleable: aapt2 ignores the format of a
    //   framework attribute, aapt sees a redefinition -> drop the format
    // - <dimen name="x">30%</dimen>: aapt wants the fraction format spelled out
    def fracRe = ~/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/
    def idRe = ~/<id(\s+name="[^"]+")\s*\/>/
    def fwAttrRe = ~/<attr((?:\s+[^>]*?)?)\s+format="[^"]*"([^>]*)>/
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        def t = f.text
        def u = t.replaceAll(idRe) { all, name -> "<item type=\"id\"${name}/>" }
        u = u.replaceAll(fracRe) { all, name, v -> "<item name=\"${name}\" type=\"dimen\" format=\"fraction\">${v}</item>" }
        u = u.replaceAll(fwAttrRe) { all, a, b -> (a + b).contains('name="android:') ? "<attr${a}${b}>" : all }
        if (u != t) f.text = u
    }
    // - forward references @id/x to an id that is created later with @+id/x: aapt2 accepts them, aapt
    //   does not -> write every @id/ in a non-values XML as @+id/
    xmls.findAll { !it.parentFile.name.startsWith('values') }.each { f ->
        def t = f.text
        if (t.contains('"@id/')) f.text = t.replace('"@id/', '"@+id/')
    }
    if (macros) {
        def resolve
        resolve = { String v, int depth ->
            (depth < 10 && v.startsWith('@macro/')) ? resolve(macros[v.substring(7)] ?: v, depth + 1) : v
        }
        def refRe = ~/@macro\/([A-Za-z0-9_.]+)/
        xmls.each { f ->
            def t = f.text
            if (!t.contains('@macro/')) return
            f.text = t.replaceAll(refRe) { all, name -> resolve('@macro/' + name, 0) }
        }
    }
}
def buildDir = new File(project.build.directory)
// pom <properties>, overridable with -Dname=value on the command line
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
def aarRoot = new File(buildDir, 'aars')
def androidOut = new File(buildDir, 'android')
def rOut = new File(buildDir, 'generated-sources/r')
androidOut.mkdirs()

// ---------------------------------------------------------------- 1. AARs
def jarHandler = project.artifacts.find { it.type == 'jar' }?.artifactHandler
if (jarHandler == null) throw new IllegalStateException('no jar artifact to borrow a handler from')

def libs = []   // [pkg:, res:, assets:, artifact:]
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.stamp')
    String want = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}"
    if (!stamp.isFile() || stamp.text != want) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zf ->
            zf.entries().each { e ->
                def n = e.name
                if (e.isDirectory()) return
                if (!(n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/')
                      || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                File out = new File(dir, n)
                out.parentFile.mkdirs()
                zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
            }
        }
        sanitizeRes(new File(dir, 'res'))
        stamp.text = want
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) {   // resource-only AAR: give it an empty jar so the class path stays valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    def libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { extraJars << [a, it] }

    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
    def res = new File(dir, 'res')
    libs << [pkg: pkg, res: (res.isDirectory() && res.list().length > 0) ? res : null,
             assets: new File(dir, 'assets').isDirectory() ? new File(dir, 'assets') : null, artifact: a]
}
if (!extraJars.isEmpty()) {
    def factory = session.container.lookup(org.apache.maven.artifact.factory.ArtifactFactory)
    extraJars.each { pair ->
        def (a, jar) = pair
        def x = factory.createArtifactWithClassifier(a.groupId, a.artifactId, a.version, 'jar',
                'libs-' + jar.name.replaceAll(/\.jar$/, ''))
        x.scope = a.scope
        x.file = jar
        x.resolved = true
        project.artifacts.add(x)
    }
}
log.info("android.groovy: ${libs.size()} AARs on the class path (${extraJars.size()} libs/ jars)")

// Library R classes, the way AGP's non-transitive R does it: for every AAR, the symbols that its own
// R.txt lists, with the values that aapt gave them in this app (target/android/R.txt).
def writeLibraryRClasses = { File appRTxt, List libsWithRes, File outDir ->
    def values = [:]   // "type name" -> [javaType, value]
    appRTxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.find()) values[m.group(2) + ' ' + m.group(3)] = [m.group(1), m.group(4)]
    }
    def byPkg = [:].withDefault { new TreeSet<String>() }
    libsWithRes.each { lib ->
        def rtxt = new File(lib.res.parentFile, 'R.txt')
        if (rtxt.isFile()) {
            rtxt.eachLine { line ->
                def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
                if (m.find()) byPkg[lib.pkg] << (m.group(1) + ' ' + m.group(2))
            }
        } else {
            byPkg[lib.pkg].addAll(values.keySet())   // no R.txt: give it everything
        }
    }
    int missing = 0
    byPkg.each { pkg, keys ->
        def byType = new TreeMap<String, List>()
        keys.each { k ->
            def v = values[k]
            if (v == null) { missing++; return }
            def (type, name) = k.split(' ')
            byType.computeIfAbsent(type) { [] } << [name, v[0], v[1]]
        }
        def sb = new StringBuilder("/* generated by build/android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
        byType.each { type, fields ->
            sb.append("  public static final class ${type} {\n    private ${type}() {}\n")
            fields.each { name, jt, val -> sb.append("    public static final ${jt} ${name} = ${val};\n") }
            sb.append('  }\n')
        }
        sb.append('}\n')
        def f = new File(outDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = sb.toString()
    }
    if (missing) log.info("android.groovy: ${missing} symbols of library R.txt files are not in the app's resources (skipped)")
    log.info("android.groovy: wrote ${byPkg.size()} library R classes")
}

// ---------------------------------------------------------------- 2. aapt
File manifest = new File(props['android.manifest'])
File appRes = new File(props['android.res'])
File appAssets = new File(props['android.assets'])
File framework = new File(props['android.frameworkRes'])
if (!framework.isFile()) throw new IllegalStateException("missing ${framework}: apt-get install aapt android-framework-res")
File apk = new File(androidOut, 'resources.ap_')

// Debian's framework-res.apk is API 29. AARs built against newer SDKs reference framework resources
// added later (android:attr/lStar, @android:color/system_neutral1_600, ...). Build a second, tiny
// "android" package (aapt -x, package id 0x01) that declares every public android.R resource of the
// android-all jar (API 35) that framework-res.apk lacks, at its real API-35 id, and pass it as a second -I.
// Values are dummies: at test time Robolectric resolves these ids against the real API-35 framework.
File supApk = new File(androidOut, 'framework-supplement.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a (provided) dependency')
File supStamp = new File(androidOut, 'framework-supplement.stamp')
String supWant = "${androidAll}:${androidAll.length()}:${framework}:${framework.length()}:3"
if (!(supApk.isFile() && supStamp.isFile() && supStamp.text == supWant)) {
    def have = [] as Set
    def dump = new ProcessBuilder(['aapt', 'dump', 'resources', framework.path]).redirectErrorStream(false).start()
    def dumpErr = Thread.start { dump.errorStream.text }
    dump.inputStream.eachLine { line ->
        def m = line =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[^:]+):/
        if (m.find()) have << m.group(1)
    }
    dump.waitFor(); dumpErr.join()
    def all = []   // [type, name, id]
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    cl.loadClass('android.R').declaredClasses.each { c ->
        def type = c.simpleName
        if (type == 'styleable') return
        c.declaredFields.each { f ->
            if (f.type != int.class || !java.lang.reflect.Modifier.isStatic(f.modifiers)) return
            def name = type == 'style' ? f.name.replace('_', '.') : f.name
            all << [type, name, f.getInt(null)]
        }
    }
    cl.close()
    // the usual type byte of each type (a few staged/flagged resources live in other type ids: skip them)
    def typeByte = all.groupBy { it[0] }.collectEntries { t, l -> [t, l.countBy { (it[2] >> 16) & 0xff }.max { it.value }.key] }
    def missing = all.findAll { !have.contains("${it[0]}/${it[1]}".toString()) && ((it[2] >> 16) & 0xff) == typeByte[it[0]] }
    def dir = new File(androidOut, 'framework-supplement'); dir.deleteDir(); new File(dir, 'res/values').mkdirs()
    new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    def esc = { String s -> s.replace('&', '&amp;').replace('<', '&lt;') }
    def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    def defs = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    missing.each { t, n, id ->
        def line = [attr: "<attr name=\"${n}\"/>", color: "<color name=\"${n}\">#ff000000</color>",
                    dimen: "<dimen name=\"${n}\">0dp</dimen>", bool: "<bool name=\"${n}\">false</bool>",
                    integer: "<integer name=\"${n}\">0</integer>", string: "<string name=\"${n}\">${esc(n)}</string>",
                    id: "<item type=\"id\" name=\"${n}\"/>", drawable: "<drawable name=\"${n}\">#00000000</drawable>",
                    array: "<array name=\"${n}\"/>", style: "<style name=\"${n}\" parent=\"\"/>"][t]
        if (line == null) { log.warn("framework supplement: skipping ${t}/${n}"); return }
        pub.append("  <public type=\"${t}\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>\n")
        defs.append('  ').append(line).append('\n')
    }
    new File(dir, 'res/values/public.xml').text = pub.append('</resources>\n').toString()
    new File(dir, 'res/values/defs.xml').text = defs.append('</resources>\n').toString()
    def sp = new ProcessBuilder(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml').path,
                                 '-S', new File(dir, 'res').path, '-F', supApk.path]).redirectErrorStream(true).start()
    def spOut = sp.inputStream.text
    if (sp.waitFor() != 0) throw new IllegalStateException("aapt (framework supplement) failed:\n${spOut}")
    supStamp.text = supWant
    log.info("android.groovy: framework supplement with ${missing.size()} resources of API 35 missing from ${framework.name}")
}

def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
def extraPkgs = libs.findAll { it.res != null && it.pkg != null && it.pkg != appPkg }*.pkg.unique()
// aapt wants res dirs in priority order: app first, then libraries (Maven's order: nearest first)
def resDirs = [appRes] + libs.findAll { it.res != null }*.res
def assetDirs = ([appAssets] + libs*.assets).findAll { it != null && it.isDirectory() }

// inputs fingerprint so a second build does not re-run aapt
def md = MessageDigest.getInstance('SHA-1')
def feed = { File f ->
    if (f.isDirectory()) f.eachFileRecurse { if (it.isFile()) md.update("${it.path}:${it.length()}:${it.lastModified()}".bytes) }
    else if (f.isFile()) md.update("${f.path}:${f.length()}:${f.lastModified()}".bytes)
}
([manifest, framework, supApk, new File(project.basedir, 'build/android.groovy')] + resDirs + assetDirs).each(feed)
md.update(extraPkgs.join(':').bytes)
def fingerprint = md.digest().encodeHex().toString()
File fpFile = new File(androidOut, 'aapt.sha1')
// The first commit's R.java files (decompiled, one app build) give the ids to keep. aapt runs once to learn
// what res/ defines, then again with <public> pins for every (type, name) that res/ defines and those files
// number, except attr (aapt v1 wants attr at type 0x01) and whatever aapt2 put at type 0x01 (anim here).
// aapt's own R is compiled; the committed files stay out of javac. Differences are reported, and fail.
def pinnedR = (props['android.pinnedR'] ?: '').split(/[\s,]+/).findAll { it }.collect { new File(project.basedir, it) }
pinnedR.each { if (!it.isFile()) throw new IllegalStateException("android.pinnedR: no file ${it}") }
def ownPkgs = (props['android.ownPackages'] ?: '').split(/[\s,]+/).findAll { it && it != appPkg }
def parseRJava = { File f ->
    def map = [:]   // "type name" -> int
    String type = null
    f.eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) { type = c.group(1); return }
        def m = line =~ /static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;/
        if (m.find() && type != null && type != 'styleable') {
            def v = m.group(2)
            map[type + ' ' + m.group(1)] = v.startsWith('0x') ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v)
        }
    }
    map
}
def parseRTxt = { File f ->
    def map = [:]
    f.eachLine { line ->
        def m = line =~ /^int (\w+) (\w+) 0x([0-9a-f]+)$/
        if (m.find() && m.group(1) != 'styleable') map[m.group(1) + ' ' + m.group(2)] = (int) Long.parseLong(m.group(3), 16)
    }
    map
}
def committed = [:]
pinnedR.each { committed.putAll(parseRJava(it)); md.update("${it.path}:${it.length()}:${it.lastModified()}".bytes) }
md.update(ownPkgs.join(':').bytes)
fingerprint += ':' + md.digest().encodeHex().toString()
def runAapt = { List cmd, String logName ->
    new File(androidOut, logName + '-command.txt').text = cmd.join(' ') + '\n'
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def outText = proc.inputStream.text
    int rc = proc.waitFor()
    new File(androidOut, logName + '.log').text = outText
    // "ResourceType W ... entry index(..) is beyond type entryCount(..)": harmless noise of the second
    // android package; everything else is worth reading
    def interesting = outText.readLines().findAll { it.trim() && !it.contains('is beyond type entryCount') }
    if (rc != 0) {
        log.error(interesting.take(60).join('\n'))
        throw new IllegalStateException("aapt failed (exit ${rc}), see ${androidOut}/${logName}.log")
    }
    interesting
}

if (!(fpFile.isFile() && fpFile.text == fingerprint && apk.isFile() && rOut.isDirectory())) {
    rOut.deleteDir(); rOut.mkdirs(); apk.delete()
    File pinsRes = new File(androidOut, 'pins/res')
    pinsRes.deleteDir()
    if (committed) {
        File probe = new File(androidOut, 'probe'); probe.deleteDir(); probe.mkdirs()
        new File(probe, 'gen').mkdirs()   // aapt writes R.txt only together with R.java (-m -J)
        File probeApk = new File(probe, 'probe.ap_')
        def probeCmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', framework.path,
                        '-I', supApk.path, '-J', new File(probe, 'gen').path, '-F', probeApk.path,
                        '--output-text-symbols', probe.path]
        resDirs.each { probeCmd += ['-S', it.path] }
        runAapt(probeCmd, 'aapt-probe')
        def defined = parseRTxt(new File(probe, 'R.txt'))
        // R.java / R.txt spell style names with '_' for '.': get the real names from the probe's table
        def realName = [:]
        def dump = new ProcessBuilder(['aapt', 'dump', 'resources', probeApk.path]).start()
        def dumpErr = Thread.start { dump.errorStream.text }
        dump.inputStream.eachLine { line ->
            def m = line =~ /spec resource 0x[0-9a-f]+ [\w.]+:(\w+)\/([^:]+):/
            if (m.find()) realName[m.group(1) + ' ' + m.group(2).replace('.', '_')] = m.group(2)
        }
        dump.waitFor(); dumpErr.join()
        def pins = committed.findAll { k, v -> defined.containsKey(k) && !k.startsWith('attr ') && ((v >> 16) & 0xff) != 1 }
        new File(pinsRes, 'values').mkdirs()
        new File(pinsRes, 'values/public.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            pins.collect { k, v -> def (t, n) = k.split(' '); n = realName[k] ?: n; "  <public type=\"${t}\" name=\"${n}\" id=\"0x${Integer.toHexString(v)}\"/>\n" }.join('') +
            // ids that layouts create with @+id count as "not defined" for <public>: declare them
            pins.keySet().findAll { it.startsWith('id ') }.collect { "  <item type=\"id\" name=\"${it.substring(3)}\"/>\n" }.join('') +
            '</resources>\n'
        log.info("android.groovy: ${pins.size()} ids pinned from ${pinnedR*.name}")
    }
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', framework.path, '-I', supApk.path,
               '-J', rOut.path, '-F', apk.path,
               '--output-text-symbols', androidOut.path]
    if (pinsRes.isDirectory()) cmd += ['-S', pinsRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    assetDirs.each { cmd += ['-A', it.path] }
    // no --extra-packages: aapt would write the complete R (all ~10k symbols) once per library package
    // (150 MB of Java for this project). Library R classes are written below from R.txt instead.
    log.info("android.groovy: aapt with ${resDirs.size()} res dirs (app + AARs), ${extraPkgs.size()} library packages")
    def interesting
    try {
        interesting = runAapt(cmd, 'aapt')
    } catch (IllegalStateException e) {
        // resources that aapt synthesises itself (e.g. from <aapt:attr> inline XML: avd_hide_password_1) are in
        // R.txt but cannot be declared public: drop those pins and run once more
        def pinsFile = new File(pinsRes, 'values/public.xml')
        def undefined = new File(androidOut, 'aapt.log').readLines()
            .collect { (it =~ /public\.xml:\d+: error: Public symbol (\w+)\/(\w+) declared here is not defined/) }
            .findAll { it.find() }.collect { "type=\"${it.group(1)}\" name=\"${it.group(2)}\"".toString() } as Set
        if (!pinsFile.isFile() || undefined.isEmpty()) throw e
        pinsFile.text = pinsFile.readLines().findAll { l -> !undefined.any { l.contains(it) } }.join('\n') + '\n'
        new File(androidOut, 'pins-dropped.txt').text = undefined.join('\n') + '\n'
        log.info("android.groovy: ${undefined.size()} pins dropped (aapt-synthesised resources), running aapt again")
        interesting = runAapt(cmd, 'aapt')
    }
    interesting.each { log.warn("aapt: " + it) }
    writeLibraryRClasses(new File(androidOut, 'R.txt'), libs.findAll { it.res != null && it.pkg != null && it.pkg != appPkg }, rOut)
    // the project's own other packages (its embedded SDKs) read the app's resources through their own R
    File appR = new File(rOut, appPkg.replace('.', '/') + '/R.java')
    ownPkgs.each { pkg ->
        def f = new File(rOut, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = appR.text.replaceFirst(/package\s+[\w.]+;/, "package ${pkg};")
    }
    if (committed) {
        def actual = parseRTxt(new File(androidOut, 'R.txt'))
        def wrong = committed.findAll { k, v -> actual.containsKey(k) && actual[k] != v }
        def unpinnable = wrong.findAll { k, v -> k.startsWith('attr ') || ((v >> 16) & 0xff) == 1 }
        wrong = wrong.findAll { k, v -> !unpinnable.containsKey(k) }
        def report = new StringBuilder()
        report << "committed R: ${committed.size()} ids, defined by res/: ${committed.keySet().count { actual.containsKey(it) }}, " +
                  "different: ${wrong.size()}, not pinnable by aapt v1 (attr, type 0x01): ${unpinnable.size()}\n"
        wrong.each { k, v -> report << "DIFFERENT ${k}: committed 0x${Integer.toHexString(v)}, aapt 0x${Integer.toHexString(actual[k])}\n" }
        unpinnable.each { k, v -> report << "UNPINNABLE ${k}: committed 0x${Integer.toHexString(v)}, aapt 0x${Integer.toHexString(actual[k])}\n" }
        new File(androidOut, 'committed-R-check.txt').text = report.toString()
        log.info('android.groovy: ' + report.readLines()[0] + " (details: target/android/committed-R-check.txt)")
        if (wrong) throw new IllegalStateException("${wrong.size()} ids differ from the first commit's R: ${wrong.keySet().take(10)}")
    }
    fpFile.text = fingerprint
} else {
    log.info('android.groovy: resources up to date')
}
project.addCompileSourceRoot(rOut.path)

// ---------------------------------------------------------------- 3. source roots
// src/main/java less the files not (yet) in the build, as symbolic links; stubs/ as it is.
File javaSrc = new File(project.basedir, 'src/main/java')
File farm = new File(buildDir, 'sources/main')
def excluded = (props['android.excludedSources'] ?: '').split(/\s+/).findAll { it }
def isExcluded = { String rel -> excluded.any { e -> e.endsWith('/') ? rel.startsWith(e) : rel == e } }
farm.deleteDir(); farm.mkdirs()
int linked = 0
javaSrc.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = javaSrc.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (isExcluded(rel)) return
    File link = new File(farm, rel)
    link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    linked++
}
// the test class path, for the start command (./start), which runs the app outside surefire
new File(androidOut, 'test-classpath.txt').text = ([project.build.testOutputDirectory, project.build.outputDirectory] +
    project.artifacts.findAll { it.file != null }*.file*.path).join(File.pathSeparator)
project.compileSourceRoots.remove(javaSrc.path)
project.addCompileSourceRoot(farm.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
project.addTestCompileSourceRoot(new File(project.basedir, 'src/test/kotlin').path)
log.info("android.groovy: ${linked} files of src/main/java in the build, ${excluded.size()} entries left out; done in ${System.currentTimeMillis() - t0} ms")
