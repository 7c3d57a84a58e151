# SystemInfo's operating system script (<belvidor dir>/realtime/python/lib/systeminfo.py).
# The AIX and Linux collection strategies run "python systeminfo.py <flag>", write the path of the
# output file (in single quotes) on its standard input and read the file back as a SystemInfo
# section (XML: <section name=".."> holding <property name=".." value=".."/> and <section>s).
#   -l, -a  system information of this machine
#   -p, -s  the Realtime services: the running Realtime processes
import os
import platform
import socket
import sys
from xml.sax.saxutils import quoteattr


def section(name, items):
    return '<section name=%s>%s</section>' % (quoteattr(name), ''.join(items))


def prop(name, value):
    return '<property name=%s value=%s/>' % (quoteattr(name), quoteattr(str(value)))


def read_lines(path):
    try:
        with open(path) as f:
            return f.read().splitlines()
    except (IOError, OSError):
        return []


def key_values(path, separator):
    values = {}
    for line in read_lines(path):
        if separator in line:
            key, value = line.split(separator, 1)
            values[key.strip()] = value.strip().strip('"')
    return values


def megabytes(kilobytes_text):
    return '%d MB' % (int(kilobytes_text.split()[0]) // 1024)


def system_information():
    uname = os.uname()
    os_release = key_values('/etc/os-release', '=')
    meminfo = key_values('/proc/meminfo', ':')
    cpus = [v for k, v in (l.split(':', 1) for l in read_lines('/proc/cpuinfo') if ':' in l)
            if k.strip() == 'model name']
    items = [prop('Computer Name', socket.gethostname()),
             prop('Operating System', os_release.get('PRETTY_NAME', uname.sysname)),
             prop('Kernel', '%s %s' % (uname.sysname, uname.release)),
             prop('Architecture', uname.machine),
             prop('Processors', os.cpu_count()),
             prop('Processor Model', cpus[0].strip() if cpus else platform.processor() or 'Unknown'),
             prop('Python Version', platform.python_version())]
    if 'MemTotal' in meminfo:
        items.append(prop('Total Physical Memory', megabytes(meminfo['MemTotal'])))
    if 'MemAvailable' in meminfo:
        items.append(prop('Available Physical Memory', megabytes(meminfo['MemAvailable'])))
    uptime = read_lines('/proc/uptime')
    if uptime:
        items.append(prop('Uptime', '%d hours' % (float(uptime[0].split()[0]) // 3600)))
    file_systems = []
    for line in read_lines('/proc/mounts'):
        device, mount_point = line.split()[0:2]
        if device.startswith('/dev/'):
            try:
                st = os.statvfs(mount_point)
            except OSError:
                continue
            file_systems.append(prop(mount_point, '%s: %d MB free of %d MB' % (
                device, st.f_bavail * st.f_frsize // 1048576, st.f_blocks * st.f_frsize // 1048576)))
    items.append(section('File Systems', file_systems))
    interfaces = [prop(name, 'index %d' % index) for index, name in socket.if_nameindex()]
    items.append(section('Network Interfaces', interfaces))
    return section('System Information', items)


def realtime_services():
    items = []
    for pid in sorted((p for p in os.listdir('/proc') if p.isdigit()), key=int):
        try:
            with open('/proc/%s/cmdline' % pid, 'rb') as f:
                args = f.read().decode('utf-8', 'replace').split('\0')
        except (IOError, OSError):
            continue
        classes = [a for a in args if a.startswith('belvidor.realtime.')]
        if classes:
            start = args.index(classes[0])
            items.append(prop(' '.join(a for a in args[start:] if a), 'Running (process %s)' % pid))
    if not items:
        items.append(prop('No Realtime services are running', ''))
    return section('Realtime Services', items)


def main():
    flags = {'-l': system_information, '-a': system_information,
             '-p': realtime_services, '-s': realtime_services}
    if len(sys.argv) != 2 or sys.argv[1] not in flags:
        sys.stderr.write('Usage: systeminfo.py -l|-a|-p|-s  (output file path on standard input)\n')
        return 2
    output_path = sys.stdin.readline().strip()
    if len(output_path) > 1 and output_path[0] == output_path[-1] == "'":
        output_path = output_path[1:-1]
    directory = os.path.dirname(output_path)
    if directory and not os.path.isdir(directory):
        os.makedirs(directory)
    with open(output_path, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="UTF-8"?>\n' + flags[sys.argv[1]]() + '\n')
    return 0


if __name__ == '__main__':
    sys.exit(main())
